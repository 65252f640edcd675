// Stand-in for the Paper server API: what a player did with a block.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
