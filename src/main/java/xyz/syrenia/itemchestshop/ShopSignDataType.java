/*
 * Converts a shop record to a byte array so it can be kept in a block's persistent data container,
 * and back again. toPrimitive writes the owner UUID string, then the input amount and material
 * key, then the output amount and material key. fromPrimitive reads the same five fields in the
 * same order, so the two methods must change together. Only material and amount survive the round
 * trip, so any other item data is dropped.
 */
package xyz.syrenia.itemchestshop;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.Objects;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataAdapterContext;
import org.bukkit.persistence.PersistentDataType;
import org.jetbrains.annotations.NotNull;

public class ShopSignDataType implements PersistentDataType<byte[], ShopSignDataType.ShopSignData> {

    @Override
    public @NotNull Class<byte[]> getPrimitiveType() {
        return byte[].class;
    }

    @Override
    public @NotNull Class<ShopSignData> getComplexType() {
        return ShopSignData.class;
    }

    @Override
    public byte @NotNull [] toPrimitive(@NotNull ShopSignData complex, @NotNull PersistentDataAdapterContext persistentDataAdapterContext) {
        // writeUTF puts a two-byte length before each string, and material keys are namespaced,
        // e.g. minecraft:stone.
        ByteArrayDataOutput out = ByteStreams.newDataOutput();

        out.writeUTF(complex.getOwner().toString());
        out.writeInt(complex.itemsIn.getAmount());
        out.writeUTF(complex.itemsIn.getType().key().toString());
        out.writeInt(complex.itemsOut.getAmount());
        out.writeUTF(complex.itemsOut.getType().key().toString());

        return out.toByteArray();

    }

    @Override
    public @NotNull ShopSignData fromPrimitive(byte @NotNull [] bytes, @NotNull PersistentDataAdapterContext persistentDataAdapterContext) {
        // A key that Material.matchMaterial cannot resolve makes requireNonNull throw, and a byte
        // array that is too short makes the reads throw.
        ByteArrayDataInput input = ByteStreams.newDataInput(bytes);

        String ownerIDString = input.readUTF();
        int amountIn = input.readInt();
        String matIn = input.readUTF();
        int amountOut = input.readInt();
        String matOut = input.readUTF();

        UUID owner = UUID.fromString(ownerIDString);
        ItemStack itemsIn = new ItemStack(Objects.requireNonNull(Material.matchMaterial(matIn)), amountIn);
        ItemStack itemsOut = new ItemStack(Objects.requireNonNull(Material.matchMaterial(matOut)), amountOut);

        return new ShopSignData(owner, itemsIn, itemsOut);
    }


    /**
     * Mutable holder for owner, payment and goods; the getters return the stored ItemStack
     * instances themselves, so changing one changes the record.
     */
    public static class ShopSignData {

        @NotNull
        private UUID owner;
        @NotNull
        private ItemStack itemsIn;
        @NotNull
        private ItemStack itemsOut;

        public ShopSignData(@NotNull UUID owner, @NotNull ItemStack itemsIn, @NotNull ItemStack itemsOut) {
            this.owner = owner;
            this.itemsIn = itemsIn;
            this.itemsOut = itemsOut;
        }

        public @NotNull UUID getOwner() {
            return owner;
        }

        public void setOwner(@NotNull UUID owner) {
            this.owner = owner;
        }

        public @NotNull ItemStack getItemsIn() {
            return itemsIn;
        }

        public void setItemsIn(@NotNull ItemStack itemsIn) {
            this.itemsIn = itemsIn;
        }

        public @NotNull ItemStack getItemsOut() {
            return itemsOut;
        }

        public void setItemsOut(@NotNull ItemStack itemsOut) {
            this.itemsOut = itemsOut;
        }
    }
}
