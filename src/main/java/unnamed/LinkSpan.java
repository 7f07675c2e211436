package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A clickable link in a text, drawn in the app's blue without underline.
 */
public abstract class LinkSpan extends ClickableSpan {
    public abstract void onLinkClick();

    @Override
    public void onClick(@NonNull View widget) {
        onLinkClick();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#4580FF"));
        ds.setUnderlineText(false);
    }
}
