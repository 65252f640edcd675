// Stand-in for the Paper server: loads the plug-in from plugin.yml, then takes player actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Sign;
import org.bukkit.block.data.type.WallSign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    final World world = new World();
    final Map<UUID, Player> players = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();

    public BukkitScheduler getScheduler() { return scheduler; }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Properties yml = new Properties();
        // Reads plugin.yml as Java properties, whose ':' separator accepts a simple "main: ..."
        // line, rather than parsing it as YAML the way Paper does.
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.act(line.trim().split(" ", 6));
            } catch (RuntimeException e) {
                System.out.println("Cannot do '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }

    void act(String[] a) {
        switch (a[0]) {
            // Players get a bare 36-slot inventory, without the armor and off-hand slots of a
            // Paper player inventory.
            case "join" -> players.put(id(a[1]), new Player(a[1], id(a[1]), new Location(world, 0, 64, 0), new Inventory(36)));
            case "chest" -> block(a, 1).setType(Material.CHEST);
            case "sign" -> {
                block(a, 1).setType(Material.OAK_WALL_SIGN);
                ((WallSign) block(a, 1).getBlockData()).setFacing(BlockFace.valueOf(a[4].toUpperCase()));
            }
            case "give" -> player(a[1]).getInventory().addItem(item(a, 2));
            case "stock" -> ((Chest) block(a, 1).getState()).getBlockInventory().addItem(item(a, 4));
            case "write" -> {
                Sign sign = (Sign) block(a, 2).getState();
                List<Component> lines = Arrays.stream(((a.length > 5 ? a[5] : "") + "|||").split("\\|", -1)).limit(4).<Component>map(Component::text).toList();
                // The event's lines are a fixed list, and the event cannot be cancelled, so
                // listeners cannot change or block what gets written, unlike Paper, which writes
                // the lines as set on the event.
                pluginManager.callEvent(new SignChangeEvent(block(a, 2), player(a[1]), lines));
                for (int i = 0; i < 4; i++) sign.line(i, lines.get(i));
                sign.update();
                scheduler.tick();
            }
            case "click" -> {
                for (EquipmentSlot hand : EquipmentSlot.values()) {
                    PlayerInteractEvent event = new PlayerInteractEvent(player(a[1]), Action.RIGHT_CLICK_BLOCK, block(a, 2), hand);
                    pluginManager.callEvent(event);
                    if (!event.isCancelled() && block(a, 2).getState() instanceof Chest chest) {
                        System.out.println(a[1] + " opens the chest: " + chest.getBlockInventory().getContents());
                        break;
                    }
                }
                scheduler.tick();
            }
            case "look" -> {
                if (block(a, 1).getState() instanceof Chest chest) System.out.println("chest: " + chest.getBlockInventory().getContents());
                if (block(a, 1).getState() instanceof Sign sign) System.out.println("sign: " + text(sign.lines()));
            }
            case "inv" -> System.out.println(a[1] + " holds: " + player(a[1]).getInventory().getContents());
        }
    }

    Block block(String[] a, int at) {
        return world.getBlockAt(new Location(world, Integer.parseInt(a[at]), Integer.parseInt(a[at + 1]), Integer.parseInt(a[at + 2])));
    }

    public static String text(List<Component> lines) {
        return String.join(" | ", lines.stream().map(PlainTextComponentSerializer.plainText()::serialize).toList());
    }

    static UUID id(String name) { return UUID.nameUUIDFromBytes(name.getBytes()); }

    Player player(String name) {
        return Objects.requireNonNull(players.get(id(name)));
    }

    static ItemStack item(String[] a, int at) {
        return new ItemStack(Objects.requireNonNull(Material.matchMaterial(a[at + 1])), Integer.parseInt(a[at]));
    }
}
