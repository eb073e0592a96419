/*
 * Retrofit interface for transfers to a full URL given with each call: a multipart upload of a
 * single part, and a download whose body is streamed rather than read into memory all at once.
 */
package zenreren.com.net.retrofitrxjava.download;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 功能描述: 上传下载接口, each on a full URL.
 */
public interface BASE_API {
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Part MultipartBody.Part file);

    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String url);
}
