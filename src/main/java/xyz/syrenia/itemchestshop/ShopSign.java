/*
 * Turns a wall sign typed by a player into a stored shop record, and draws that record back onto
 * the sign. create parses the buy and sell lines into two ItemStacks. On the next tick it stores
 * the same ShopSignData under the shared key on both the sign and the chest behind it, then calls
 * render. render reads the record back from the sign, builds four styled lines, pushes them to
 * nearby players and writes them into the sign state. SignListener shares the key and reads these
 * records to guard chests and run trades.
 */
package xyz.syrenia.itemchestshop;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.Style;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;

class ShopSign {
    ItemChestShop plugin;
    NamespacedKey signKey;


    public ShopSign(ItemChestShop plugin, NamespacedKey signKey) {
        this.plugin = plugin;
        this.signKey = signKey;
    }

    /**
     * Shared first line of every rendered sign: Shop in dark blue inside gray brackets.
     */
    static Component header = Component.text("[", NamedTextColor.GRAY).append(Component.text("Shop", NamedTextColor.DARK_BLUE)).append(Component.text("]", NamedTextColor.GRAY));

    /**
     * Requires a record under signKey; when it is absent the check below only logs, so callers
     * store the record first, as create does.
     */
    public void render(Sign sign) {

        List<Component> lines = new ArrayList<>();

        PersistentDataContainer pdc = sign.getPersistentDataContainer();
        if (!pdc.has(signKey)) {
            Bukkit.getLogger().log(Level.SEVERE, "something has gone awfully wrong with the sign.");
        }
        ShopSignDataType.ShopSignData data = pdc.get(signKey, new ShopSignDataType());

        assert data != null;
        ItemStack itemsIn = data.getItemsIn();
        ItemStack itemsOut = data.getItemsOut();

        lines.add(header);
        // Line two shows what a buyer pays: the amount in aqua, then " x ", then the item's
        // display name in gold; line three has the same layout for what the buyer receives.
        lines.add(Component.text(itemsIn.getAmount(), NamedTextColor.AQUA).append(Component.text(" x ", NamedTextColor.WHITE)).append((itemsIn.displayName().style(Style.style(NamedTextColor.GOLD)))));
        lines.add(Component.text(itemsOut.getAmount(), NamedTextColor.AQUA).append(Component.text(" x ", NamedTextColor.WHITE)).append((itemsOut.displayName().style(Style.style(NamedTextColor.GOLD)))));
        // The last line is the owner's last known name; requireNonNull throws if the server has no
        // name for that UUID.
        lines.add(Component.text(Objects.requireNonNull(Bukkit.getOfflinePlayer(data.getOwner()).getName()), NamedTextColor.GRAY));

        // Sends the lines as a client-side sign change to players within 10 blocks (squared
        // distance under 100), in addition to the persistent write below.
        Bukkit.getOnlinePlayers().forEach(player -> {
            if (player.getLocation().distanceSquared(sign.getLocation()) < 100) {
                player.sendSignChange(sign.getLocation(), lines);
            }
        });

        // Writes the same four lines into the sign state; update() commits them to the block.
        for (int i = 0; i < lines.size(); i++) {
            sign.line(i, lines.get(i));
        }
        sign.update();
    }

    /**
     * lines hold the text from the SignChangeEvent: index 1 is what a buyer pays and index 2 is
     * what they receive. Any invalid line sends the player a message and returns before anything
     * is stored.
     */
    public void create(Player pl, Sign sign, Block chest, List<Component> lines) {
        String totalIn = PlainTextComponentSerializer.plainText().serialize(lines.get(1));
        String totalOut = PlainTextComponentSerializer.plainText().serialize(lines.get(2));

        // Spaces are removed and the text is split at the first x only: '12 x oxeye_daisy' becomes
        // '12xoxeye_daisy', then ['12', 'oxeye_daisy'], so an x inside the material name survives.
        String[] inParts = totalIn.replace(" ", "").split("x", 2);
        String[] outParts = totalOut.replace(" ", "").split("x", 2);

        int amountIn, amountOut;

        try {
            amountIn = Integer.parseInt(inParts[0]);
            // Accepts 0 through 64 inclusive; parse errors and out-of-range values end in the same
            // catch and message.
            if (amountIn > 64 || amountIn < 0) {
                throw new NumberFormatException();
            }
        } catch (Exception e) {
            pl.sendMessage(Component.text("Please make sure your buy amount is in the format of [number] x [item], and that the number is less than 64!"));
            return;
        }
        try {
            amountOut = Integer.parseInt(outParts[0]);
            if (amountOut > 64 || amountOut < 0) {
                throw new NumberFormatException();
            }
        } catch (Exception e) {
            pl.sendMessage(Component.text("Please make sure your sell amount is in the format of [number] x [item], and that the number is less than 64!"));
            return;
        }
        // If the line has no x there is no second part, and that is handled like an unknown
        // material.
        Material matIn = inParts.length < 2 ? null : Material.matchMaterial(inParts[1]);
        if (matIn == null) {
            pl.sendMessage(Component.text("Please make sure your buy material is in the valid Minecraft format (e.g. light_weighted_pressure_plate)"));
            return;
        }
        Material matOut = outParts.length < 2 ? null : Material.matchMaterial(outParts[1]);
        if (matOut == null) {
            pl.sendMessage(Component.text("Please make sure your sell material is in the valid Minecraft format (e.g. light_weighted_pressure_plate)"));
            return;
        }
        ItemStack itemIn = new ItemStack(matIn, amountIn);
        ItemStack itemOut = new ItemStack(matOut, amountOut);
        ShopSignDataType.ShopSignData data = new ShopSignDataType.ShopSignData(pl.getUniqueId(), itemIn, itemOut);


        // Runs on a later server tick, after the SignChangeEvent handler has returned, and
        // re-fetches the block states before storing the record and rendering.
        plugin.getServer().getScheduler().runTask(plugin, () -> {
            Sign newSign = ((Sign) sign.getBlock().getState());
            newSign.getPersistentDataContainer().set(signKey, new ShopSignDataType(), data);
            newSign.update();

            // The chest gets the identical record, which SignListener uses to let only the owner
            // open it.
            Chest c = ((Chest) chest.getState());
            c.getPersistentDataContainer().set(signKey, new ShopSignDataType(), data);

            c.update();

            render(newSign);
        });
    }
}
