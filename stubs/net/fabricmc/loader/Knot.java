package net.fabricmc.loader;

import java.io.InputStreamReader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ModInitializer;

/** Stand-in for Fabric Loader: runs each main entrypoint of fabric.mod.json; weaves no mixins. */
public class Knot {

    public static void main(String[] args) throws Exception {
        JsonObject mod = new Gson().fromJson(
                new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json"), "UTF-8"), JsonObject.class);
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            Class<?> type = Class.forName(entry.getAsString());
            ((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
        }
    }
}
