package xyz.syrenia.itemchestshop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class ItemChestShopTest {
    /**
     * The chest at z 1 is on the back of the north-facing sign at z 0.
     */
    static final String PLACE = "join alice\njoin bob\nchest 0 64 1\nsign 0 64 0 north\n";
    /**
     * The expected output shows the plug-in filling the empty fourth line with the owner's name.
     */
    static final String SHOP = PLACE + "write alice 0 64 0 [SHOP]|5 x diamond|1 x minecraft:emerald|\n";

    static void check(String actions, String... expected) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(actions.getBytes()));
        System.setOut(new PrintStream(printed, true));
        Server.main(new String[0]);
        System.setOut(out);
        // The match is by substring, so an expected text spanning several lines also checks their
        // order.
        for (String text : expected) assertTrue(printed.toString().contains(text), text + " not in:\n" + printed);
    }

    @Test
    void createsShop() throws Exception {
        check(SHOP + "look 0 64 0\n", "bob sees the sign at 0 64 0: [Shop] | 5 x [Diamond] | 1 x [Emerald] | alice",
                "sign: [Shop] | 5 x [Diamond] | 1 x [Emerald] | alice");
    }

    @Test
    void badLinesMakeNoShop() throws Exception {
        // 65 exceeds the 64-item stack and unobtainium is no material; [sell] makes no shop, so
        // bob can still open the chest.
        check(PLACE + "write alice 0 64 0 [shop]|65 x diamond|1 x emerald|\nwrite alice 0 64 0 [shop]|1 x diamond|1 x unobtainium|\n"
                + "write alice 0 64 0 [sell]|1 x diamond|1 x emerald|\nclick bob 0 64 1\nlook 0 64 0\n",
                "your buy amount", "your sell material",
                "bob opens the chest: []", "sign: [sell] | 1 x diamond | 1 x emerald | \n");
    }

    @Test
    void refusesTakeOver() throws Exception {
        // The south-facing sign at z 2 backs onto alice's chest at z 1.
        check(SHOP + "sign 0 64 2 south\nwrite bob 0 64 2 [shop]|1 x dirt|1 x emerald|\nlook 0 64 2\n",
                "You cannot create a shop on it.", "sign: [shop] | 1 x dirt");
    }

    @Test
    void onlyOwnerOpensChest() throws Exception {
        check(SHOP + "click bob 0 64 1\nclick alice 0 64 1\n",
                "You cannot open it.\nthis fired\nalice opens the chest: []");
    }

    @Test
    void trades() throws Exception {
        check(SHOP + "stock 0 64 1 3 emerald\ngive bob 10 diamond\nclick bob 0 64 0\ninv bob\nlook 0 64 1\n",
                "bob reads: Successfully traded 5 x DIAMOND for 1 x EMERALD.", "bob holds: [5 x DIAMOND, 1 x EMERALD]", "chest: [2 x EMERALD, 5 x DIAMOND]");
    }

    @Test
    void refusedTradesMoveNothing() throws Exception {
        // 2240 cobblestone is 35 full stacks, filling bob's 36 slots beside his diamonds; 64
        // diamonds and 1600 cobblestone (25 stacks) fill the chest's 27 slots beside its emeralds.
        check(SHOP + "give bob 4 diamond\nclick bob 0 64 0\ngive bob 6 diamond\nclick bob 0 64 0\nstock 0 64 1 64 emerald\ngive bob 2240 cobblestone\n"
                + "click bob 0 64 0\nstock 0 64 1 64 diamond\nstock 0 64 1 1600 cobblestone\nclick bob 0 64 0\ninv bob\nlook 0 64 1\n",
                "bob reads: You don't have enough [Diamond]", "bob reads: This chest doesn't have enough [Emerald]", "bob reads: Your inventory is full!",
                "bob reads: This chest is full. Try again later!", "bob holds: [10 x DIAMOND, 64 x", "chest: [64 x EMERALD, 64 x DIAMOND, 64 x");
    }
}
