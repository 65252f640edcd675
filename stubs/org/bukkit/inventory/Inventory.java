// Stand-in for the Paper server API: slots holding stacks of at most 64 items.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Inventory {
    final ItemStack[] slots;

    public Inventory(int size) { slots = new ItemStack[size]; }

    public List<ItemStack> getContents() {
        return Arrays.stream(slots).filter(Objects::nonNull).toList();
    }

    public ItemStack[] getStorageContents() { return slots; }

    public boolean containsAtLeast(ItemStack item, int amount) {
        return getContents().stream().filter(s -> s.isSimilar(item)).mapToInt(ItemStack::getAmount).sum() >= amount;
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) move(item, move(item, item.getAmount(), false), true);
    }

    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) move(item, -item.getAmount(), false);
    }

    // adds an amount (takes it, when negative) to the stacks similar to an item, or to empty slots; returns the rest
    int move(ItemStack item, int amount, boolean empty) {
        for (int i = 0; i < slots.length && amount != 0; i++) {
            if (empty ? slots[i] != null : slots[i] == null || !slots[i].isSimilar(item)) continue;
            int had = empty ? 0 : slots[i].getAmount(), now = Math.max(0, Math.min(item.getMaxStackSize(), had + amount));
            slots[i] = now == 0 ? null : new ItemStack(item.getType(), now);
            amount -= now - had;
        }
        return amount;
    }

    public void removeItemAnySlot(ItemStack... items) { removeItem(items); }
}
