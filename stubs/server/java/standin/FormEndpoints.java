package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;

/**
 * The start-up calls of service.FormService: identity, global config, statistics forms.
 */
final class FormEndpoints {
    private FormEndpoints() {
    }

    static void register(ApiServer server) {
        StandInData data = server.data;

        // fetchForm -> IdentityResponse{oid}: one oid per device code, kept for later calls
        server.on("/form/fetch/ANDROID/1.0", params -> {
            String deviceCode = params.get("device_code");
            if (deviceCode == null || deviceCode.isEmpty()) {
                throw new ApiServer.Failure(101, "device_code missing");
            }
            JsonObject reply = ApiServer.ok();
            reply.addProperty("oid", data.oidFor(deviceCode));
            return reply;
        });

        // globalConfig -> GlobalConfigResponse{configs}
        server.on("/config/global/ANDROID/1.0", params -> {
            JsonObject reply = ApiServer.ok();
            reply.add("configs", data.config.deepCopy());
            return reply;
        });

        // submitForm(map) -> BaseResponse: the form's fields (and the request's query) are stored
        server.on("/form/submit/ANDROID/1.0", params -> {
            data.forms.add(new LinkedHashMap<>(params));
            return ApiServer.ok();
        });
    }
}
