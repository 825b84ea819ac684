/*
 * Maps blocks to laser transparency bit masks held in two static maps, one keyed by block and
 * exact metadata and one by block alone. A lookup prefers the exact entry, then the block-wide
 * one, then 0.
 */
package velviria.light.api;

import java.util.HashMap;

import net.minecraft.block.Block;

import org.apache.commons.lang3.tuple.Pair;

public class RegistryLaserTransparency {
    private static HashMap<Pair<Block, Integer>, Integer> dataWithMetadata = new HashMap<Pair<Block, Integer>, Integer>();
    private static HashMap<Block, Integer> dataAllMetadata = new HashMap<Block, Integer>();
    public static void addBlockSingleMetadata(Block block, int metadata, int mask){
        dataWithMetadata.put(Pair.of(block, metadata), mask);
    }
    public static void addBlockAllMetadata(Block block, int mask){
        dataAllMetadata.put(block, mask);
    }

    /**
     * Example: after addBlockAllMetadata(b, 4) and addBlockSingleMetadata(b, 2, 8), metadata 2
     * yields 8, any other metadata yields 4, and an unregistered block yields 0.
     */
    public static int getTransparencyMaskForBlock(Block block, int metadata){
        Integer result = dataWithMetadata.get(Pair.of(block, metadata));
        if(result == null){
            result = dataAllMetadata.get(block);
            return result != null ? result.intValue() : 0;
        }
        return result;
    }
}
