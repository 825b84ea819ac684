package velviria.light.tileentity;

import velviria.Coordinate;
import velviria.light.C9Light;
import velviria.light.block.BlockFlowBase;
import velviria.light.inventory.InventoryFlowUpgrade;
import velviria.light.inventory.InventoryOrder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Base of the flow nodes: colour, cooldown, redstone state and the five upgrade slots, with the
 * values the transfers read from those slots. A slot that InventoryFlowUpgrade marks counts for
 * nothing.
 */
public abstract class TileEntityFlowBase extends TileEntity {
    
    /**
     * Dye colour 0 to 15, or -1 while uncoloured. Only nodes of the same colour exchange anything.
     */
    public int color = -1;
    /**
     * Ticks before this node can take part in another move.
     */
    public int cooldown = 0;
    /**
     * Redstone card: on while powered. Redstone torch: on while unpowered. Neither: always on.
     */
    public boolean enabled = true;
    
    private InventoryFlowUpgrade upgrades = new InventoryFlowUpgrade(this);
    private int speedCards = 0;
    private int rangeCards = 0;
    // 0 no redstone upgrade, 1 redstone, 2 redstone torch
    private int redstoneMode = 0;
    private int sortMode = 1;
    /**
     * Flow blocks in range, found again after nearbyNodeChanged or an upgrade change.
     */
    private List<Coordinate> nearbyNodes = null;
    
    public InventoryFlowUpgrade getUpgradeInventory() {
        return upgrades;
    }
    
    /**
     * Reads the unmarked upgrade slots again, then the redstone state they ask for.
     */
    public void updateUpgrades() {
        speedCards = 0;
        rangeCards = 0;
        redstoneMode = 0;
        sortMode = 1;
        for(int i = 0; i < upgrades.slots.length; i++) {
            ItemStack stack = upgrades.slots[i];
            if(stack == null || upgrades.getSlotMarking(i) != 0) continue;
            Item item = stack.func_77973_b();
            if(item == C9Light.cardBasic) speedCards += stack.field_77994_a;
            else if(item == C9Light.cardAugment) rangeCards += stack.field_77994_a;
            else if(item == Items.field_151137_ax) redstoneMode = 1;
            else if(item == Item.func_150898_a(Blocks.field_150429_aA)) redstoneMode = 2;
            else if(item == C9Light.cardSmart) sortMode = InventoryOrder.readFromItemStackInternal(stack, null).getOption(0);
        }
        nearbyNodes = null;
        if(field_145850_b != null) neighborUpdate();
    }
    
    public void neighborUpdate() {
        boolean powered = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
        boolean now = redstoneMode == 1 ? powered : redstoneMode == 2 ? !powered : true;
        if(now != enabled) {
            enabled = now;
            func_70296_d();
        }
    }
    
    public void nearbyNodeChanged() {
        nearbyNodes = null;
    }
    
    /**
     * The reach of a player at a chest: within 8 blocks of the node, while it is still in place.
     */
    public boolean isUseableByPlayer(EntityPlayer player) {
        if(field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this) return false;
        return player.func_70092_e(field_145851_c + 0.5d, field_145848_d + 0.5d, field_145849_e + 0.5d) <= 64.0d;
    }
    
    /**
     * Bits of the extra side overlays RendererBlockFlowBase may draw; the nodes draw none.
     */
    public int getFeatureOverlays() {
        return 0;
    }
    
    public int getSpeedBoost(int cap) {
        return Math.min(speedCards, cap);
    }
    
    /**
     * A node that took part in a move waits 4 ticks. The source nodes override this to shorten
     * their own wait with speed cards.
     */
    public void updateCooldown() {
        this.cooldown += 4;
    }
    
    /**
     * A sink moves nothing itself, so InventoryFlowUpgrade.allowedSink lets it take one speed card
     * and one range card for its place in a source's order: with a speed card it is filled first,
     * and what it allows but cannot take waits for it instead of going to later sinks.
     */
    public boolean getBlockingMode() {
        return speedCards > 0;
    }
    
    /**
     * With a range card a sink sorts as if 32 blocks farther away, behind the sinks without one.
     */
    public boolean getSortingPenalty() {
        return rangeCards > 0;
    }
    
    /**
     * The order of UtilItem.getAccessibleSlots: 1 without a smart card, else the card's choice.
     */
    public int getSortMode() {
        return sortMode;
    }
    
    public Vec3 getLocation() {
        return Vec3.func_72443_a(field_145851_c + 0.5d, field_145848_d + 0.5d, field_145849_e + 0.5d);
    }
    
    /**
     * Flow blocks within 6 blocks, 2 more per range card. Five range cards, the most that count,
     * reach 16, the distance within which BlockFlowBase tells nodes that one was added or removed.
     */
    public Iterable<Coordinate> getNearbyNodes() {
        if(nearbyNodes == null) {
            nearbyNodes = new ArrayList<Coordinate>();
            World w = func_145831_w();
            int range = 6 + 2 * rangeCards;
            for(int y = -range; y <= range; y++) {
                for(int x = -range; x <= range; x++) {
                    for(int z = -range; z <= range; z++) {
                        if(Math.sqrt(x * x + y * y + z * z) <= range && w.func_147439_a(field_145851_c + x, field_145848_d + y, field_145849_e + z) instanceof BlockFlowBase) {
                            nearbyNodes.add(new Coordinate(field_145851_c + x, field_145848_d + y, field_145849_e + z));
                        }
                    }
                }
            }
        }
        return nearbyNodes;
    }
    
    /**
     * The sinks only count their cooldown down; the source nodes override this with their moves.
     */
    @Override
    public void func_145845_h() {
        if(!func_145831_w().field_72995_K && cooldown > 0) {
            cooldown--;
            func_70296_d();
        }
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        color = tag.func_74762_e("color");
        cooldown = tag.func_74762_e("cooldown");
        enabled = tag.func_74767_n("enabled");
        upgrades.readFromNBTInternal(tag.func_74775_l("upgrades"));
        updateUpgrades();
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("color", color);
        tag.func_74768_a("cooldown", cooldown);
        tag.func_74757_a("enabled", enabled);
        NBTTagCompound upgradeTag = new NBTTagCompound();
        upgrades.writeToNBTInternal(upgradeTag);
        tag.func_74782_a("upgrades", upgradeTag);
    }
    
    /**
     * Sends the whole node, so the client's icon shows its colour.
     */
    @Override
    public Packet func_145844_m() {
        NBTTagCompound nbtTag = new NBTTagCompound();
        func_145841_b(nbtTag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, nbtTag);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }
}
