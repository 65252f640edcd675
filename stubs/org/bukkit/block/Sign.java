// Stand-in for the Paper server API: a copy of a sign's lines and data.
package org.bukkit.block;

import java.util.List;

import net.kyori.adventure.text.Component;

public class Sign extends BlockState {
    final Component[] lines;

    Sign(Block block) {
        super(block);
        lines = block.lines.clone();
    }

    public List<Component> lines() { return List.of(lines); }

    public void line(int index, Component line) { lines[index] = line; }

    @Override
    public void update() {
        super.update();
        block.lines = lines.clone();
    }
}
