package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;

/** The stand-in API server alone: one oid per device code, the envelope, 404 for other paths. */
public class ApiServerTest {
    private static JsonObject get(ApiServer server, String pathAndQuery) throws IOException, InterruptedException {
        HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(server.url() + pathAndQuery)).build(),
                HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    @Test
    public void fetchFormKeepsOneOidPerDevice() throws Exception {
        ApiServer server = ApiServer.start();
        try {
            JsonObject first = get(server, "form/fetch/ANDROID/1.0?device_code=a&_No_Encrypt_=1");
            assertEquals(1, first.get("status").getAsInt());
            String oid = first.get("oid").getAsString();
            assertEquals(oid, get(server, "form/fetch/ANDROID/1.0?device_code=a").get("oid").getAsString());
            assertNotEquals(oid, get(server, "form/fetch/ANDROID/1.0?device_code=b").get("oid").getAsString());
            assertEquals(0, get(server, "form/fetch/ANDROID/1.0").get("status").getAsInt());
            assertEquals(404, get(server, "no/such/ANDROID/1.0").get("code").getAsInt());
        } finally {
            server.stop();
        }
    }
}
