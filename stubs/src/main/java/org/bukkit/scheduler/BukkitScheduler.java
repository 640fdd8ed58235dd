// Stand-in for the Bukkit API, which no registry here serves: only the members Firma calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task once, after the delay in ticks; returns the task's id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
