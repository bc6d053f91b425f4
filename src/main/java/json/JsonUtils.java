/*
 * Thin helpers around one shared Gson with default settings. parseList reads a JSON array and
 * converts each element to the given class in turn, while fromJson and toJson pass straight
 * through to Gson.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    public static final Gson gson = new GsonBuilder().create();

    public static <T> List<T> parseList(String json, Class<T> clazz) throws Exception{
        // A null string gives an empty list, and text that is not a JSON array makes
        // getAsJsonArray throw.
        if (json == null) return new ArrayList<>();
        JsonArray jArray = JsonParser.parseString(json).getAsJsonArray();
        List<T> list = new ArrayList<>();
        for(JsonElement element: jArray){
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    public static <T> T fromJson(String json, Class<T> typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJson(Object json) {
        return gson.toJson(json);
    }
}
