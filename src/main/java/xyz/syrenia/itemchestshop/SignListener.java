/*
 * Handles three player events around shop signs and chests, with one shared key and ShopSign
 * instance. Finishing a wall sign whose first line reads [shop] on a chest passes the typed lines
 * to ShopSign.create, unless the chest's record names another owner. Interacting with a chest that
 * holds a record is cancelled for anyone except its online owner. Right-clicking a shop wall sign
 * takes the record's input items from the player and gives the output items from the chest behind
 * the sign, after checking stock and space on both sides.
 */
package xyz.syrenia.itemchestshop;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.block.data.type.Chest;
import org.bukkit.block.data.type.WallSign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;

public class SignListener implements Listener {
    ItemChestShop plugin;
    NamespacedKey signKey;
    ShopSign shopSign;

    public SignListener(ItemChestShop plugin) {
        this.plugin = plugin;
        // Key named sign in this plugin's namespace; the same instance goes to ShopSign so both
        // read and write the same records.
        this.signKey = new NamespacedKey(plugin, "sign");
        this.shopSign = new ShopSign(plugin, this.signKey);
    }

    @EventHandler
    public void createSignShop(SignChangeEvent e) {
        Component topLine = e.line(0);
        if (topLine == null) return;

        if (!(e.getBlock().getBlockData() instanceof WallSign sign)) return;

        String lineOne = PlainTextComponentSerializer.plainText().serialize(topLine);
        World w = e.getBlock().getWorld();
        Location l = e.getBlock().getLocation();
        // Steps one block against the sign's facing to reach the block it hangs on. A sign facing
        // north (modZ -1) gives z + 1; modY is 0 because wall signs face sideways.
        l.add(-sign.getFacing().getModX(), sign.getFacing().getModY(), -sign.getFacing().getModZ());

        // Sign needs to be on the chest
        if (!(w.getBlockAt(l).getBlockData() instanceof Chest)) return;
        // The comparison ignores case, so [SHOP] also qualifies.
        if (!lineOne.equalsIgnoreCase("[shop]")) return;

        // An existing shop chest can only be taken over by its own owner
        if (w.getBlockAt(l).getState() instanceof org.bukkit.block.Chest existing) {
            PersistentDataContainer chestPdc = existing.getPersistentDataContainer();
            if (chestPdc.has(signKey)) {
                ShopSignDataType.ShopSignData existingData = chestPdc.get(signKey, new ShopSignDataType());
                // Only the recorded owner may go on; create then overwrites the chest's record
                // with the new one.
                if (existingData == null || !existingData.getOwner().equals(e.getPlayer().getUniqueId())) {
                    e.getPlayer().sendMessage(Component.text("You are not the owner of this container. You cannot create a shop on it."));
                    return;
                }
            }
        }

        // The typed text is taken from the event's lines rather than from the sign state.
        shopSign.create(e.getPlayer(), (Sign) e.getBlock().getState(), w.getBlockAt(l), e.lines());
    }


    @EventHandler
    public void chestInteraction(PlayerInteractEvent e) {
        System.out.println("this fired");
        if (e.getClickedBlock() == null) return;

        if (!(e.getClickedBlock().getState() instanceof org.bukkit.block.Chest c)) return;

        PersistentDataContainer pdc = c.getPersistentDataContainer();

        // if there is no owner data, then the shop was not created and can be opened
        if (!pdc.has(signKey)) return;
        // Bukkit.getPlayer returns null while the owner is offline, so the chest is then closed to
        // everyone; this handler runs for any interact action, left clicks included.
        Player owner = Bukkit.getPlayer(pdc.get(signKey, new ShopSignDataType()).getOwner());
        if (owner == null || owner != e.getPlayer()) {
            e.getPlayer().sendMessage(Component.text("You are not the owner of this container. You cannot open it."));
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void signInteraction(PlayerInteractEvent e) {
        // Only main-hand right clicks on a block count, so the off-hand copy of the event cannot
        // trade a second time.
        if (!e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) return;
        if (e.getHand() != EquipmentSlot.HAND) return;

        if (e.getClickedBlock() == null) return;
        // Matches any material name that contains WALL_SIGN, e.g. OAK_WALL_SIGN, so wall signs of
        // any wood work.
        if (!e.getClickedBlock().getType().toString().contains("WALL_SIGN")) return;

        Sign sign = ((Sign) e.getClickedBlock().getState());

        PersistentDataContainer pdc = sign.getPersistentDataContainer();
        // if there is no owner data, then it was not created through the plugin
        if (!pdc.has(signKey)) return;

        ShopSignDataType.ShopSignData data = pdc.get(signKey, new ShopSignDataType());

        assert data != null;
        ItemStack fromPlayer = data.getItemsIn();
        ItemStack toPlayer = data.getItemsOut();

        // Check the player can pay
        Player p = e.getPlayer();
        Inventory pInventory = p.getInventory();
        // fromPlayer is the payment; containsAtLeast matches similar items and adds up their
        // amounts across stacks.
        if (!pInventory.containsAtLeast(fromPlayer, fromPlayer.getAmount())) {
            p.sendMessage(Component.text("You don't have enough ").append(fromPlayer.displayName()));
            return;
        }

        // Gets the chest
        Location l = e.getClickedBlock().getLocation();
        WallSign wsign = ((WallSign) e.getClickedBlock().getBlockData());
        // The same step behind the sign as in createSignShop, to reach the chest.
        l.add(-wsign.getFacing().getModX(), wsign.getFacing().getModY(), -wsign.getFacing().getModZ());
        org.bukkit.block.Chest c = (org.bukkit.block.Chest) l.getWorld().getBlockAt(l).getState();
        // getBlockInventory covers this chest block only, not a joined double chest.
        Inventory chestInv = c.getBlockInventory();
        // Checks the item exists in shop and valid spot to remove and add the items
        if (!chestInv.containsAtLeast(toPlayer, toPlayer.getAmount())) {
            p.sendMessage(Component.text("This chest doesn't have enough ").append(toPlayer.displayName()));
            return;
        }
        // Both room checks run before any item moves, so they don't count the space the outgoing
        // items would free.
        if (!hasRoom(chestInv, fromPlayer)) {
            p.sendMessage(Component.text("This chest is full. Try again later!"));
            return;
        }
        if (!hasRoom(pInventory, toPlayer)) {
            p.sendMessage(Component.text("Your inventory is full!"));
            return;
        }

        // remove from chest, add to player; remove from player, add to chest
        chestInv.removeItem(toPlayer);
        pInventory.addItem(toPlayer);
        pInventory.removeItemAnySlot(fromPlayer);
        chestInv.addItem(fromPlayer);

        p.sendMessage(Component.text("Successfully traded " + fromPlayer.getAmount() + " x " + fromPlayer.getType() + " for " + toPlayer.getAmount() + " x " + toPlayer.getType() + "."));
    }

    /**
     * Adds up free capacity for item: an empty slot counts as a full stack, a similar stack counts
     * what it can still take, and any other stack counts 0. For example, 16 ender pearls with one
     * slot holding 10 pearls and no empty slots gives room 6, which is too little.
     * getStorageContents leaves out armor and off-hand slots.
     */
    static boolean hasRoom(Inventory inv, ItemStack item) {
        int room = 0;
        for (ItemStack i : inv.getStorageContents()) room += i == null ? item.getMaxStackSize() : i.isSimilar(item) ? item.getMaxStackSize() - i.getAmount() : 0;
        return room >= item.getAmount();
    }
}
