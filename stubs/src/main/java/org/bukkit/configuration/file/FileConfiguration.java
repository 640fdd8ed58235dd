// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection {
    public FileConfigurationOptions options() {
        // A new options object on each call; Bukkit returns the same one every time.
        return new FileConfigurationOptions();
    }

    public abstract void save(File file) throws IOException;
}
