// Stand-in for the Paper server API: runs the tasks given to it on the next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    final List<Runnable> tasks = new ArrayList<>();

    public void runTask(Plugin plugin, Runnable task) { tasks.add(task); }

    public void tick() {
        List<Runnable> now = List.copyOf(tasks);
        tasks.clear();
        now.forEach(Runnable::run);
    }
}
