/*
 * Adapts a Retrofit Callback into the resumption of a Kotlin Continuation. Each callback resumes
 * the continuation once, either with a value or with a Failure that wraps the error. onResponse
 * picks the value by kind; onFailure ignores kind and always wraps the throwable.
 */
package unnamed;

import com.galvevan.tv.data.GalvevanApi;
import kotlin.coroutines.Continuation;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

import java.lang.reflect.Method;
import java.util.Map;

// Resumes a continuation from a call's result.
//   0: successful response with a body that must not be null -> body
//   1: successful response -> body, possibly null
//   2: any response -> the response itself
// Unsuccessful responses and failures resume with an exception.
public final class ResponseCallback implements Callback {
    public final Continuation continuation;
    public final int kind;

    public ResponseCallback(Continuation continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Continuation cont = continuation;
        switch (kind) {
            case 0: {
                // isSuccessful on the raw OkHttp response is true only for codes 200 to 299, so a
                // 304 or a 404 takes the HttpException branch.
                if (response.raw().isSuccessful()) {
                    Object body = response.body();
                    if (body == null) {
                        Request request = call.request();
                        // Retrofit attaches an Invocation tag to the request, and that tag
                        // supplies the interface method name used in the error message.
                        Method method = request.tag(Invocation.class).method();
                        NullValueException npe = new NullValueException("Response from " + GalvevanApi.class.getName() + "." + method.getName() + " was null but response body type was declared as non-null");
                        cont.resumeWith(new Failure(npe));
                    } else {
                        cont.resumeWith(body);
                    }
                } else {
                    // HttpException keeps the response, so the resumed caller can still read the
                    // status code and the error body.
                    HttpException e = new HttpException(response);
                    cont.resumeWith(new Failure(e));
                }
                return;
            }
            case 1: {
                if (response.raw().isSuccessful()) {
                    cont.resumeWith(response.body());
                } else {
                    HttpException e = new HttpException(response);
                    cont.resumeWith(new Failure(e));
                }
                return;
            }
            default: {
                // Kind 2 hands back every response unchecked, which leaves all status handling to
                // the caller.
                cont.resumeWith(response);
                return;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Continuation cont = continuation;
        switch (kind) {
            case 0: {
                // All three kinds fail identically: the throwable is wrapped in Failure and the
                // continuation resumes with it.
                cont.resumeWith(new Failure(t));
                return;
            }
            case 1: {
                cont.resumeWith(new Failure(t));
                return;
            }
            default: {
                cont.resumeWith(new Failure(t));
            }
        }
    }

}
