/*
 * Draws a connectable energy block as a small central cube with arms reaching toward neighbours
 * that accept energy, both in the world and as an inventory item. renderWorldBlock probes the six
 * neighbouring positions, packs per-side flags into a six-byte array indexed by Forge direction
 * ordinal, and hands it to renderBlock, which emits every quad into the shared Tessellator.
 * renderInventoryBlock passes an all-clear array instead, so only the bare core is drawn.
 * renderBlock first counts connected sides to decide whether the block is a straight run, which
 * picks the core texture and swaps its UV axes, then handles each of the six sides in turn. The
 * render ID lives in a static field set by the constructor and read back by getRenderId.
 */
package velviria.light.client;

import cofh.api.energy.IEnergyConnection;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;

import org.lwjgl.opengl.GL11;

public class RendererBlockEnergyDistributor implements ISimpleBlockRenderingHandler {
	/**
	 * Static, so every instance reports whichever ID the most recent constructor call stored; it
	 * stays 0 until a constructor runs.
	 */
	public static int renderID = 0; 
	
	/**
	 * Overwrites the shared static ID, so creating a second renderer changes the ID the first one
	 * reports too.
	 */
	public RendererBlockEnergyDistributor(int renderID){
		RendererBlockEnergyDistributor.renderID = renderID;
	}
	
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelID, RenderBlocks renderer) {
		block.func_149683_g();
		Tessellator tessellator = Tessellator.field_78398_a;
		GL11.glPushMatrix();
		// The core spans 0.3..0.7 when drawn at the origin; shifting by -0.5 centres it at
		// -0.2..0.2, and the push/pop pair keeps this shift from leaking into later GL drawing.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		// renderBlock only emits vertices, so it must run between this call and the matching one
		// after it, which bracket the batch for the item.
		tessellator.func_78382_b();
		// All six bytes zero means no side is connected and none is hidden, so renderBlock draws
		// just the six closing faces of the core, using the index-0 icon because used stays 0.
		renderBlock(block, 0, 0, 0, new byte[]{0,0,0,0,0,0});
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		world.func_72805_g(x, y, z);
		Tessellator tessellator = Tessellator.field_78398_a;
		// The tessellator is configured here, before renderBlock emits any vertex, from a
		// per-position value the block computes for this spot and a 1,1,1 triple.
		tessellator.func_78380_c(block.func_149677_c(world, x, y, z));
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
        // One byte per side, indexed by ForgeDirection ordinal in the same order renderBlock reads
        // them: 0 down, 1 up, 2 north, 3 south, 4 west, 5 east.
        byte[] renderInfo = new byte[6];
		for(int s=0;s<6;s++){
			ForgeDirection dir = ForgeDirection.getOrientation(s);
			TileEntity te = world.func_147438_o(x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ);
			// A neighbour counts only if it is an IEnergyConnection that accepts energy on the
			// face pointing back at this block, hence getOpposite; for s=2 the neighbour at z-1 is
			// asked about its south side.
			boolean connect = (te instanceof IEnergyConnection && ((IEnergyConnection)te).canConnectEnergy(dir.getOpposite()));
            // The block's check is given the neighbour's coordinates and side s; a false result
            // marks that side hidden.
            boolean dontRenderSide = !block.func_149646_a(world, x + dir.offsetX, y + dir.offsetY, z + dir.offsetZ, s);
            // Bit 1 means connected and bit 2 means hidden; a connected neighbour with a hidden
            // side stores 3, while a hidden side with nothing to connect stores 2, which
            // renderBlock ignores because it reads bit 2 only where bit 1 is set.
            renderInfo[s] = (byte)(((dontRenderSide)?2:0)|((connect)?1:0));
		}
		return renderBlock(block, x, y, z, renderInfo);
	}

	/**
	 * Emits every quad for one block at the given origin and always returns true. Each side
	 * independently either closes the core with one face or, when bit 1 is set, draws a four-sided
	 * arm out toward the block edge, optionally capped.
	 */
	private boolean renderBlock(Block block, int x, int y, int z, byte[] renderInfo) {
        // The core spans 0.3..0.7 on each axis and arm ends default to the block faces at 0 and 1;
        // for x=10 this gives srtX=10.3, lngX=10.7, minX=10, maxX=11. A side's outer bound is
        // pulled in to 0.01 or 0.99 only when that side's arm gets an end cap.
        double minX=x;
        double minY=y;
        double minZ=z;
        double srtX=(0.3D)+x;
        double srtY=(0.3D)+y;
        double srtZ=(0.3D)+z;
        double lngX=(0.7D)+x;
        double lngY=(0.7D)+y;
        double lngZ=(0.7D)+z;
        double maxX=(1)+x;
        double maxY=(1)+y;
        double maxZ=(1)+z;
        
        // Collects connected side indices in ascending order, so with two connections
        // connections[0] always holds the lower index, which the opposite-pair tests below rely
        // on. For renderInfo {0,0,1,3,0,0} this yields connections {2,3} and used=2.
        int[] connections = new int[renderInfo.length];
        int used = 0;
        for(int i=0;i<renderInfo.length;i++){
        	if((renderInfo[i]&1)!=0){
        		connections[used] = i;
        		used++;
        	}
        }
        //Direction Swaps
        boolean linear=false;
        boolean rotateNS=false;
        boolean rotateEW=false;
        boolean rotateUD=false;
        // A straight run needs exactly two connections on opposite sides: down/up sets rotateEW,
        // north/south sets no rotation, west/east sets rotateNS and rotateUD. Any other case, such
        // as three connections or an L-shaped pair like {2,5}, leaves linear false and every
        // rotation off.
        if(used==2){
        	//Linear
        	if(connections[0]==0 && connections[1]==1){
        		linear=true;
        		rotateEW=true;
        	}else
        	if(connections[0]==2 && connections[1]==3){
        		linear=true;
        	}else
        	if(connections[0]==4 && connections[1]==5){
        		linear=true;
        		rotateNS=true;
        		rotateUD=true;
        	}
        }
        
        // Core faces and end caps use the block's icon for first argument 1 on a straight run and
        // 0 otherwise; nU..xV are that icon's UV bounds.
        IIcon texture = block.func_149691_a(linear?(1):(0), 0);
        double nU=texture.func_94209_e();//minU
        double xU=texture.func_94212_f();//maxU
        double nV=texture.func_94206_g();//minV
        double xV=texture.func_94210_h();//maxV
        // Arm sides always use the argument-1 icon, and since their U runs from sU2 to xU2 they
        // sample only the half of it from the middle to the right edge.
        IIcon texture2 = block.func_149691_a(1, 0);
        double sU2=texture2.func_94214_a(8D);//midU
        double xU2=texture2.func_94212_f();//maxU
        double nV2=texture2.func_94206_g();//minV
        double xV2=texture2.func_94210_h();//maxV
        
        Tessellator tessellator = Tessellator.field_78398_a;
        
        //North (Front)
        tessellator.func_78375_b(0, 0, -1);
        // Bit 1 clear: one face closes the core at z+0.3, and rotateNS swaps which edge the
        // texture's U and V axes run along. Bit 1 set: an arm is drawn toward the north edge
        // instead.
        if((renderInfo[2]&1)==0){
        	//Straight
        	if(rotateNS){
        		tessellator.func_78374_a(srtX, lngY, srtZ, nU, nV);
        		tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV);
        		tessellator.func_78374_a(lngX, srtY, srtZ, xU, xV);
        		tessellator.func_78374_a(srtX, srtY, srtZ, nU, xV);
        	}else{
        		tessellator.func_78374_a(srtX, lngY, srtZ, nU, nV);
        		tessellator.func_78374_a(lngX, lngY, srtZ, nU, xV);
        		tessellator.func_78374_a(lngX, srtY, srtZ, xU, xV);
        		tessellator.func_78374_a(srtX, srtY, srtZ, xU, nV);
        	}
        }else{
        	// With the neighbour's side visible the arm stops at z+0.01 and gets its own end cap;
        	// with bit 2 set minZ stays at z, so the arm runs to the block boundary with no cap.
        	if(((renderInfo[2]&2)==0)){
        		minZ=(0.01D)+z;
	        	tessellator.func_78374_a(srtX, lngY, minZ, nU, nV);
	    		tessellator.func_78374_a(lngX, lngY, minZ, nU, xV);
	    		tessellator.func_78374_a(lngX, srtY, minZ, xU, xV);
	    		tessellator.func_78374_a(srtX, srtY, minZ, xU, nV);
        	}
    		// The arm's four sides run from minZ at the outer end to the core face at srtZ, with U
    		// going from sU2 at the outer end to xU2 at the core.
    		tessellator.func_78375_b(0, 1, 0);
    		tessellator.func_78374_a(lngX, lngY, minZ, sU2, xV2);
    		tessellator.func_78374_a(srtX, lngY, minZ, sU2, nV2);
    		tessellator.func_78374_a(srtX, lngY, srtZ, xU2, nV2);
    		tessellator.func_78374_a(lngX, lngY, srtZ, xU2, xV2);
    		tessellator.func_78375_b(0, -1, 0);
    		tessellator.func_78374_a(srtX, srtY, minZ, sU2, nV2);
    		tessellator.func_78374_a(lngX, srtY, minZ, sU2, xV2);
    		tessellator.func_78374_a(lngX, srtY, srtZ, xU2, xV2);
    		tessellator.func_78374_a(srtX, srtY, srtZ, xU2, nV2);
    		tessellator.func_78375_b(-1, 0, 0);
    		tessellator.func_78374_a(srtX, lngY, minZ, sU2, xV2);
    		tessellator.func_78374_a(srtX, srtY, minZ, sU2, nV2);
    		tessellator.func_78374_a(srtX, srtY, srtZ, xU2, nV2);
    		tessellator.func_78374_a(srtX, lngY, srtZ, xU2, xV2);
    		tessellator.func_78375_b(1, 0, 0);
    		tessellator.func_78374_a(lngX, srtY, minZ, sU2, nV2);
    		tessellator.func_78374_a(lngX, lngY, minZ, sU2, xV2);
    		tessellator.func_78374_a(lngX, lngY, srtZ, xU2, xV2);
    		tessellator.func_78374_a(lngX, srtY, srtZ, xU2, nV2);
        }
        //South (Back)
        tessellator.func_78375_b(0, 0, 1);
        // Mirror of the north case at z+0.7, again with rotateNS swapping the UV axes of the
        // closing face.
        if((renderInfo[3]&1)==0){
        	//Straight
        	if(rotateNS){
	        	tessellator.func_78374_a(srtX, srtY, lngZ, xU, nV);
	    		tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV);
	    		tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
	    		tessellator.func_78374_a(srtX, lngY, lngZ, xU, xV);
        	}else{
        		tessellator.func_78374_a(srtX, srtY, lngZ, xU, nV);
	    		tessellator.func_78374_a(lngX, srtY, lngZ, xU, xV);
	    		tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
	    		tessellator.func_78374_a(srtX, lngY, lngZ, nU, nV);
        	}
        }else{
        	// Cap sits at z+0.99 only when the side is visible; otherwise maxZ stays at z+1 and
        	// the arm has no cap.
        	if(((renderInfo[3]&2)==0)){
        		maxZ=(0.99D)+z;
	        	tessellator.func_78374_a(srtX, srtY, maxZ, xU, xV);
	    		tessellator.func_78374_a(lngX, srtY, maxZ, xU, nV);
	    		tessellator.func_78374_a(lngX, lngY, maxZ, nU, nV);
	    		tessellator.func_78374_a(srtX, lngY, maxZ, nU, xV);
        	}
        	tessellator.func_78375_b(0, 1, 0);
    		tessellator.func_78374_a(srtX, lngY, maxZ, sU2, nV2);
    		tessellator.func_78374_a(lngX, lngY, maxZ, sU2, xV2);
    		tessellator.func_78374_a(lngX, lngY, lngZ, xU2, xV2);
    		tessellator.func_78374_a(srtX, lngY, lngZ, xU2, nV2);

    		tessellator.func_78375_b(0, -1, 0);
    		tessellator.func_78374_a(lngX, srtY, maxZ, sU2, xV2);
    		tessellator.func_78374_a(srtX, srtY, maxZ, sU2, nV2);
    		tessellator.func_78374_a(srtX, srtY, lngZ, xU2, nV2);
    		tessellator.func_78374_a(lngX, srtY, lngZ, xU2, xV2);
    		
    		tessellator.func_78375_b(-1, 0, 0);
    		tessellator.func_78374_a(srtX, srtY, maxZ, sU2, nV2);
    		tessellator.func_78374_a(srtX, lngY, maxZ, sU2, xV2);
    		tessellator.func_78374_a(srtX, lngY, lngZ, xU2, xV2);
    		tessellator.func_78374_a(srtX, srtY, lngZ, xU2, nV2);
    		tessellator.func_78375_b(1, 0, 0);
    		tessellator.func_78374_a(lngX, lngY, maxZ, sU2, xV2);
    		tessellator.func_78374_a(lngX, srtY, maxZ, sU2, nV2);
    		tessellator.func_78374_a(lngX, srtY, lngZ, xU2, nV2);
    		tessellator.func_78374_a(lngX, lngY, lngZ, xU2, xV2);
        }
        
        //Bottom
        tessellator.func_78375_b(0, -1, 0);
        // Same pattern along Y: an unconnected bottom closes the core at y+0.3 with rotateUD
        // swapping the UV axes, and a connected bottom gets an arm down to minY.
        if((renderInfo[0]&1)==0){
        	if(rotateUD){
	        	tessellator.func_78374_a(srtX, srtY, srtZ, xU, xV);
	    		tessellator.func_78374_a(lngX, srtY, srtZ, nU, xV);
	    		tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV);
	    		tessellator.func_78374_a(srtX, srtY, lngZ, xU, nV);
        	}else{
        		tessellator.func_78374_a(srtX, srtY, srtZ, xU, xV);
        		tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV);
        		tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV);
        		tessellator.func_78374_a(srtX, srtY, lngZ, nU, xV);
        	}
        }else{
        	// Cap at y+0.01 only when the side is visible; the arm sides below then span minY to
        	// srtY.
        	if(((renderInfo[0]&2)==0)){
        		minY=(0.01D)+y;
	    		tessellator.func_78374_a(srtX, minY, srtZ, xU, xV);
	    		tessellator.func_78374_a(lngX, minY, srtZ, xU, nV);
	    		tessellator.func_78374_a(lngX, minY, lngZ, nU, nV);
	    		tessellator.func_78374_a(srtX, minY, lngZ, nU, xV);
        	}
        	tessellator.func_78375_b(-1, 0, 0);
        	tessellator.func_78374_a(srtX, minY, srtZ, sU2, nV2);
        	tessellator.func_78374_a(srtX, minY, lngZ, sU2, xV2);
        	tessellator.func_78374_a(srtX, srtY, lngZ, xU2, xV2);
        	tessellator.func_78374_a(srtX, srtY, srtZ, xU2, nV2);
        	tessellator.func_78375_b(1, 0, 0);
        	tessellator.func_78374_a(lngX, minY, lngZ, sU2, xV2);
        	tessellator.func_78374_a(lngX, minY, srtZ, sU2, nV2);
        	tessellator.func_78374_a(lngX, srtY, srtZ, xU2, nV2);
        	tessellator.func_78374_a(lngX, srtY, lngZ, xU2, xV2);
        	tessellator.func_78375_b(0, 0, -1);
        	tessellator.func_78374_a(srtX, minY, srtZ, sU2, xV2);
        	tessellator.func_78374_a(srtX, srtY, srtZ, xU2, xV2);
        	tessellator.func_78374_a(lngX, srtY, srtZ, xU2, nV2);
        	tessellator.func_78374_a(lngX, minY, srtZ, sU2, nV2);
        	tessellator.func_78375_b(0, 0, 1);
        	tessellator.func_78374_a(srtX, srtY, lngZ, xU2, xV2);
        	tessellator.func_78374_a(srtX, minY, lngZ, sU2, xV2);
        	tessellator.func_78374_a(lngX, minY, lngZ, sU2, nV2);
        	tessellator.func_78374_a(lngX, srtY, lngZ, xU2, nV2);
        }
        //Top
        tessellator.func_78375_b(0, 1, 0);
        // Unconnected top closes the core at y+0.7, again swapping the UV axes when rotateUD is
        // set.
        if((renderInfo[1]&1)==0){
        	if(rotateUD){
        		tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV);
        		tessellator.func_78374_a(lngX, lngY, lngZ, xU, xV);
        		tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV);
        		tessellator.func_78374_a(srtX, lngY, srtZ, nU, nV);
        	}else{
        		tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV);
        		tessellator.func_78374_a(lngX, lngY, lngZ, nU, nV);
        		tessellator.func_78374_a(lngX, lngY, srtZ, xU, nV);
        		tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV);
        	}
        }else{
        	// Cap at y+0.99 only when the side is visible; arm sides span lngY up to maxY.
        	if(((renderInfo[1]&2)==0)){
	        	maxY=(0.99D)+y;
	        	tessellator.func_78374_a(srtX, maxY, lngZ, nU, nV);
	    		tessellator.func_78374_a(lngX, maxY, lngZ, nU, xV);
	    		tessellator.func_78374_a(lngX, maxY, srtZ, xU, xV);
	    		tessellator.func_78374_a(srtX, maxY, srtZ, xU, nV);
        	}
        	tessellator.func_78375_b(-1, 0, 0);
        	tessellator.func_78374_a(srtX, maxY, lngZ, sU2, xV2);
        	tessellator.func_78374_a(srtX, maxY, srtZ, sU2, nV2);
        	tessellator.func_78374_a(srtX, lngY, srtZ, xU2, nV2);
        	tessellator.func_78374_a(srtX, lngY, lngZ, xU2, xV2);
        	tessellator.func_78375_b(1, 0, 0);
        	tessellator.func_78374_a(lngX, maxY, srtZ, sU2, nV2);
        	tessellator.func_78374_a(lngX, maxY, lngZ, sU2, xV2);
        	tessellator.func_78374_a(lngX, lngY, lngZ, xU2, xV2);
        	tessellator.func_78374_a(lngX, lngY, srtZ, xU2, nV2);
        	tessellator.func_78375_b(0, 0, -1);
        	tessellator.func_78374_a(srtX, lngY, srtZ, xU2, xV2);
        	tessellator.func_78374_a(srtX, maxY, srtZ, sU2, xV2);
        	tessellator.func_78374_a(lngX, maxY, srtZ, sU2, nV2);
        	tessellator.func_78374_a(lngX, lngY, srtZ, xU2, nV2);
        	tessellator.func_78375_b(0, 0, 1);
        	tessellator.func_78374_a(srtX, maxY, lngZ, sU2, xV2);
        	tessellator.func_78374_a(srtX, lngY, lngZ, xU2, xV2);
        	tessellator.func_78374_a(lngX, lngY, lngZ, xU2, nV2);
        	tessellator.func_78374_a(lngX, maxY, lngZ, sU2, nV2);
        }
        //West (Left)
        tessellator.func_78375_b(-1, 0, 0);
        // West side along X: an unconnected face closes the core at x+0.3, with rotateEW swapping
        // the UV axes; a connected one gets an arm to minX.
        if((renderInfo[4]&1)==0){
        	//Straight
        	if(rotateEW){
	    		tessellator.func_78374_a(srtX, srtY, lngZ, nU, nV);
	    		tessellator.func_78374_a(srtX, lngY, lngZ, xU, nV);
	    		tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV);
	    		tessellator.func_78374_a(srtX, srtY, srtZ, nU, xV);
        	}else{
        		tessellator.func_78374_a(srtX, srtY, lngZ, nU, nV);
        		tessellator.func_78374_a(srtX, lngY, lngZ, nU, xV);
        		tessellator.func_78374_a(srtX, lngY, srtZ, xU, xV);
        		tessellator.func_78374_a(srtX, srtY, srtZ, xU, nV);
        	}
        }else{
        	// Cap at x+0.01 only when the side is visible; otherwise minX stays at x and the arm
        	// reaches the block edge.
        	if(((renderInfo[4]&2)==0)){
        		minX=(0.01D)+x;
	    		tessellator.func_78374_a(minX, srtY, lngZ, nU, nV);
	    		tessellator.func_78374_a(minX, lngY, lngZ, nU, xV);
	    		tessellator.func_78374_a(minX, lngY, srtZ, xU, xV);
	    		tessellator.func_78374_a(minX, srtY, srtZ, xU, nV);
        	}
        	tessellator.func_78375_b(0, 1, 0);
        	tessellator.func_78374_a(srtX, lngY, srtZ, xU2, xV2);
        	tessellator.func_78374_a(minX, lngY, srtZ, sU2, xV2);
        	tessellator.func_78374_a(minX, lngY, lngZ, sU2, nV2);
        	tessellator.func_78374_a(srtX, lngY, lngZ, xU2, nV2);
        	tessellator.func_78375_b(0, -1, 0);
    		tessellator.func_78374_a(minX, srtY, srtZ, sU2, xV2);
            tessellator.func_78374_a(srtX, srtY, srtZ, xU2, xV2);
            tessellator.func_78374_a(srtX, srtY, lngZ, xU2, nV2);
            tessellator.func_78374_a(minX, srtY, lngZ, sU2, nV2);	    		
            tessellator.func_78375_b(0, 0, -1);
            tessellator.func_78374_a(srtX, srtY, srtZ, xU2, xV2);
            tessellator.func_78374_a(minX, srtY, srtZ, sU2, xV2);
            tessellator.func_78374_a(minX, lngY, srtZ, sU2, nV2);
            tessellator.func_78374_a(srtX, lngY, srtZ, xU2, nV2);
            tessellator.func_78375_b(0, 0, 1);
            tessellator.func_78374_a(minX, srtY, lngZ, sU2, xV2);
            tessellator.func_78374_a(srtX, srtY, lngZ, xU2, xV2);
            tessellator.func_78374_a(srtX, lngY, lngZ, xU2, nV2);
            tessellator.func_78374_a(minX, lngY, lngZ, sU2, nV2);
        }
        
        //East (Right)
        tessellator.func_78375_b(1, 0, 0);
        // East side mirrors west at x+0.7, with rotateEW swapping the UV axes of the closing face.
        if((renderInfo[5]&1)==0){
        	//Straight
        	if(rotateEW){
	    		tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV);
	    		tessellator.func_78374_a(lngX, lngY, srtZ, nU, nV);
	    		tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
	    		tessellator.func_78374_a(lngX, srtY, lngZ, xU, xV);
        	}else{
        		tessellator.func_78374_a(lngX, srtY, srtZ, xU, nV);
        		tessellator.func_78374_a(lngX, lngY, srtZ, xU, xV);
        		tessellator.func_78374_a(lngX, lngY, lngZ, nU, xV);
        		tessellator.func_78374_a(lngX, srtY, lngZ, nU, nV);
        	}
        }else{
        	// Cap at x+0.99 only when the side is visible; the arm sides span lngX to maxX.
        	if(((renderInfo[5]&2)==0)){
        		maxX=(0.99D)+x;
	    		tessellator.func_78374_a(maxX, srtY, srtZ, xU, xV);
	    		tessellator.func_78374_a(maxX, lngY, srtZ, xU, nV);
	    		tessellator.func_78374_a(maxX, lngY, lngZ, nU, nV);
	    		tessellator.func_78374_a(maxX, srtY, lngZ, nU, xV);
        	}
        	tessellator.func_78375_b(0, 1, 0);
        	tessellator.func_78374_a(maxX, lngY, srtZ, sU2, xV2);
        	tessellator.func_78374_a(lngX, lngY, srtZ, xU2, xV2);
        	tessellator.func_78374_a(lngX, lngY, lngZ, xU2, nV2);
        	tessellator.func_78374_a(maxX, lngY, lngZ, sU2, nV2);
        	tessellator.func_78375_b(0, -1, 0);
        	tessellator.func_78374_a(lngX, srtY, srtZ, xU2, xV2);
            tessellator.func_78374_a(maxX, srtY, srtZ, sU2, xV2);
            tessellator.func_78374_a(maxX, srtY, lngZ, sU2, nV2);
            tessellator.func_78374_a(lngX, srtY, lngZ, xU2, nV2);
            tessellator.func_78375_b(0, 0, -1);
            tessellator.func_78374_a(maxX, srtY, srtZ, sU2, xV2);
            tessellator.func_78374_a(lngX, srtY, srtZ, xU2, xV2);
            tessellator.func_78374_a(lngX, lngY, srtZ, xU2, nV2);
            tessellator.func_78374_a(maxX, lngY, srtZ, sU2, nV2);
            tessellator.func_78375_b(0, 0, 1);
            tessellator.func_78374_a(lngX, srtY, lngZ, xU2, xV2);
            tessellator.func_78374_a(maxX, srtY, lngZ, sU2, xV2);
            tessellator.func_78374_a(maxX, lngY, lngZ, sU2, nV2);
            tessellator.func_78374_a(lngX, lngY, lngZ, xU2, nV2);
        }

		// The single return, so every call reports that something was drawn; the world path passes
		// this value straight back from renderWorldBlock.
		return true;
	}

	/**
	 * Returns true for every model ID, so the item is drawn as the 3D cube from
	 * renderInventoryBlock.
	 */
	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return true;
	}

	/**
	 * Returns the shared static ID, which is the one from the most recent constructor call.
	 */
	@Override
	public int getRenderId() {
		return renderID;
	}

}
