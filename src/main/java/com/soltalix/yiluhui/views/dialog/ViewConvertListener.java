/*
 * Abstract callback that fills in a dialog's views through convert, made Parcelable so it can be
 * written to a Parcel. Writing stores nothing, and CREATOR rebuilds a listener whose convert is
 * empty, so a restored listener keeps none of the original's behaviour.
 */
package com.soltalix.yiluhui.views.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseDialog;
import unnamed.DialogViewHolder;

public abstract class ViewConvertListener implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so subclass state is lost when the listener is parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ViewConvertListener() {
    }

    public ViewConvertListener(Parcel in) {
    }

    public static final Parcelable.Creator<ViewConvertListener> CREATOR = new Parcelable.Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            // The restored instance ignores the holder and dialog passed to convert.
            return new ViewConvertListener(source) {
                @Override
                public void convert(DialogViewHolder holder, BaseDialog dialogFragment) {

                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };

    public abstract void convert(DialogViewHolder holder, BaseDialog dialogFragment);
}
