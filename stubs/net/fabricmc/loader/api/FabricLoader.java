// Stand-in for Fabric Loader: the game directory is the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Paths.get("config").toAbsolutePath();
    }

    Path getConfigDir();
}
