// Stand-in for the game with Fabric Loader, Mixin and Mod Menu: it loads the mods that fabric.mod.json names,
// runs their @Inject handlers around the stand-in renderer, and plays the player from commands on standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    /**
     * For "HEAD method_3233" and the like: each handler's mixin object and method.
     */
    private static Map<String, List<Object[]>> handlers;

    public static void main(String[] args) throws Exception {
        handlers = new HashMap<>();
        List<ModMenuApi> menus = new ArrayList<>();
        JsonObject mod = read("fabric.mod.json");
        // Reads each mixins entry only as a string naming a config, while Fabric Loader also
        // accepts an object form.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (String side : new String[] {"mixins", "client"}) {
                if (!mixins.has(side)) continue;
                for (JsonElement name : mixins.getAsJsonArray(side)) {
                    weave(Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()));
                }
            }
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("modmenu")) {
            menus.add((ModMenuApi) create(name.getAsString()));
        }

        class_310 client = class_310.method_1551();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Standard input drives the player here, which Minecraft's client does not read.
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "open":
                        // As Mod Menu's config button.
                        for (ModMenuApi menu : menus) {
                            client.method_1507(menu.getModConfigScreenFactory().create(client.screen));
                        }
                        print(client.screen);
                        break;
                    case "slide":
                        widget(words[1], class_357.class).drag(Double.parseDouble(words[2]));
                        print(client.screen);
                        break;
                    case "click":
                        widget(words[1], class_4185.class).press();
                        print(client.screen);
                        break;
                    case "render":
                        class_4587 poseStack = new class_4587();
                        class_759 renderer = new class_759();
                        call(renderer, "method_3233", new class_1309(), new class_1799(), new class_811(), poseStack, null, 0);
                        call(renderer, "method_3219", poseStack, null, 0, 0.0f, 0.0f, new class_1306());
                        System.out.println("depth " + poseStack.depth());
                        break;
                    default:
                        System.out.println("unknown command: " + line);
                }
            } catch (NumberFormatException e) {
                System.out.println("not a number: " + line);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("no such widget: " + line);
            }
        }
    }

    private static JsonObject read(String resource) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(String className) throws Exception {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static void weave(Class<?> mixin) throws Exception {
        Object self = create(mixin.getName());
        for (Method method : mixin.getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) continue;
            method.setAccessible(true);
            for (String target : inject.method()) {
                for (At at : inject.at()) {
                    // Handlers are keyed just by injection point and bare method name and run on
                    // one separate instance, whereas Mixin merges them into the target class so
                    // they act on the target object.
                    handlers.computeIfAbsent(at.value() + " " + target, k -> new ArrayList<>()).add(new Object[] {self, method});
                }
            }
        }
    }

    /**
     * As the woven class would: the HEAD handlers, the method, then the RETURN handlers.
     */
    private static void call(Object target, String name, Object... args) throws Exception {
        Object[] withInfo = Arrays.copyOf(args, args.length + 1);
        // The CallbackInfo is never cancellable and the method runs whatever the handlers do, and
        // RETURN handlers run once after it rather than at each return, unlike Mixin.
        withInfo[args.length] = new CallbackInfo(name, false);
        run("HEAD " + name, withInfo);
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name)) method.invoke(target, args);
        }
        run("RETURN " + name, withInfo);
    }

    private static void run(String key, Object[] args) throws Exception {
        for (Object[] handler : handlers.getOrDefault(key, List.of())) {
            ((Method) handler[1]).invoke(handler[0], args);
        }
    }

    private static <T> T widget(String number, Class<T> kind) {
        class_437 screen = class_310.method_1551().screen;
        Object widget = screen == null ? null : screen.widgets.get(Integer.parseInt(number));
        if (!kind.isInstance(widget)) throw new IllegalArgumentException();
        return kind.cast(widget);
    }

    private static void print(class_437 screen) {
        if (screen == null) {
            System.out.println("no screen");
            return;
        }
        System.out.println("screen " + screen.title);
        for (int i = 0; i < screen.widgets.size(); i++) {
            System.out.println(i + ": " + screen.widgets.get(i));
        }
    }
}
