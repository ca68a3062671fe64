package WebService;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Routes requests for listed hosts to other addresses, e.g. to stand-in servers on this machine.
 * The Java system property pelvatro.api.hosts lists them as
 * "api.healthapp.example=127.0.0.1:8081,store.example=127.0.0.1:8082". A request whose host is
 * listed goes to http://&lt;address:port&gt; with the same path and query. The property is read on
 * every request; when it is unset, or the host is not listed, the request passes unchanged.
 */
public class ApiHostsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String hosts = System.getProperty("pelvatro.api.hosts");
        if (hosts != null) {
            for (String pair : hosts.split(",")) {
                String[] hostAndTarget = pair.trim().split("=");
                if (hostAndTarget.length == 2 && hostAndTarget[0].equals(request.url().host())) {
                    String[] target = hostAndTarget[1].split(":");
                    HttpUrl url = request.url().newBuilder()
                            .scheme("http")
                            .host(target[0])
                            .port(Integer.parseInt(target[1]))
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            }
        }
        return chain.proceed(request);
    }
}
