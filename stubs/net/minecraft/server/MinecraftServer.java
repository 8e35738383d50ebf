// Stand-in for Minecraft's server, the target of ExampleMixin; the start runs no server.
package net.minecraft.server;

public class MinecraftServer {
    public void method_3735() {
    }
}
