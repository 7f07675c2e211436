/*
 * Declares the Retrofit endpoints of the app's server as paths relative to the base URL. Every
 * call except getWxAccessToken returns the raw ResponseBody in an RxJava Observable, so callers
 * subscribe with ApiObserver to parse the envelope; getWxAccessToken is converted to WXAuthBean
 * instead. Calls tied to a signed-in user take the token as the Authorization header, and most
 * POST calls take a prebuilt RequestBody.
 */
package unnamed;

import com.soltalix.yiluhui.bean.WXAuthBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's server API. Every answer is {"code", "msg", "data"}; code 200 is success.
 */
public interface ApiService {

    /**
     * The SMS, login, image-code, start-advert and copywriter calls take no Authorization header,
     * so they can run without a stored token.
     */
    @POST("api/sms/send")
    Observable<ResponseBody> sendSmsCode(@Body RequestBody body);

    @POST("api/sms/validate")
    Observable<ResponseBody> sendValidateCode(@Body RequestBody body);

    @POST("api/user/login")
    Observable<ResponseBody> login(@Body RequestBody body);

    @GET("api/user/imageCode")
    Observable<ResponseBody> getImageCode();

    /**
     * Retrofit sends the token string as the Authorization header value exactly as given. Any
     * scheme prefix must already be part of the string.
     */
    @POST("api/user/detail")
    Observable<ResponseBody> getUserDetail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/user/update")
    Observable<ResponseBody> updateUser(@Header("Authorization") String token, @Body RequestBody body);

    @Multipart
    @POST("api/file/upload")
    Observable<ResponseBody> uploadFile(@Header("Authorization") String token, @Part MultipartBody.Part file);

    @POST("api/user/location")
    Observable<ResponseBody> uploadLocation(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/user/bindWx")
    Observable<ResponseBody> bindWxOpenId(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/user/signIn")
    Observable<ResponseBody> signIn(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/task/list")
    Observable<ResponseBody> getMissionList(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/task/detail")
    Observable<ResponseBody> getMissionDetail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/task/participate")
    Observable<ResponseBody> participateTask(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/task/record/submit")
    Observable<ResponseBody> submitTaskRecord(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/task/record/detail")
    Observable<ResponseBody> getMissionRecordDetail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/task/record/list")
    Observable<ResponseBody> getMissionRecords(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/goods/list")
    Observable<ResponseBody> getGoodsList(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/goods/exchange")
    Observable<ResponseBody> exchangeGoods(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/goods/records")
    Observable<ResponseBody> getExchangeRecords(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/gold/records")
    Observable<ResponseBody> getGoldRecords(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/invite/qr")
    Observable<ResponseBody> getInviteQR(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/invite/records")
    Observable<ResponseBody> getInviteRecords(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/invite/commissions")
    Observable<ResponseBody> getCommissionRecords(@Header("Authorization") String token, @Body RequestBody body);

    /**
     * The start advert is fetched without a token, while the banner list below sends one.
     */
    @GET("api/advertise/start")
    Observable<ResponseBody> getStartAdvertise();

    @GET("api/advertise/banner")
    Observable<ResponseBody> getBannerList(@Header("Authorization") String token);

    @POST("api/copywriter")
    Observable<ResponseBody> getCopywriter(@Body RequestBody body);

    @GET("api/problem/list")
    Observable<ResponseBody> getProblems(@Header("Authorization") String token);

    @POST("api/problem/detail")
    Observable<ResponseBody> getProblemDetail(@Header("Authorization") String token, @Body RequestBody body);

    @POST("api/version/check")
    Observable<ResponseBody> checkVersion(@Header("Authorization") String token, @Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @GET
    Observable<WXAuthBean> getWxAccessToken(@Url String url, @QueryMap Map<String, String> params);
}
