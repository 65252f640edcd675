// Stand-in for the Paper server API: a player has written the lines of a sign.
package org.bukkit.event.block;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record SignChangeEvent(Block getBlock, Player getPlayer, List<Component> lines) {
    public Component line(int index) { return lines.get(index); }
}
