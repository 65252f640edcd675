// Stand-in for the Paper server API: a player has clicked a block, unless it is cancelled.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent {
    final Player player;
    final Action action;
    final Block clicked;
    final EquipmentSlot hand;
    boolean cancelled;

    public PlayerInteractEvent(Player player, Action action, Block clicked, EquipmentSlot hand) {
        this.player = player;
        this.action = action;
        this.clicked = clicked;
        this.hand = hand;
    }

    public Block getClickedBlock() { return clicked; }

    public Action getAction() { return action; }

    public Player getPlayer() { return player; }

    public EquipmentSlot getHand() { return hand; }

    public boolean isCancelled() { return cancelled; }

    /**
     * Only stores the flag here, while Paper also denies both the block use and the item use.
     */
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
