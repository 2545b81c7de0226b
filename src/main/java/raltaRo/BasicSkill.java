/*
 * Shared helpers for the tool skills: tool-tier checks, counts read from player statistics, and a
 * flood fill that collects blocks joined to a start block. The fill keeps its work lists in static
 * fields, so every caller shares them and each call clears them. The list it returns is one of
 * those fields, so the next call empties it, and callers must finish with it first.
 */
package raltaRo;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public abstract class BasicSkill {
	
	/**Axe*/
	public static boolean isaxe(Material m){
		if(m.equals(Material.DIAMOND_AXE)){return true;}
		if(m.equals(Material.GOLD_AXE)){return true;}
		if(m.equals(Material.IRON_AXE)){return true;}
		if(m.equals(Material.STONE_AXE)){return true;}
		if(m.equals(Material.WOOD_AXE)){return true;}
		return false;
	}
	
	/**Pickaxe*/
	public static boolean ispickaxe(Material m){
		if(m.equals(Material.DIAMOND_PICKAXE)){return true;}
		if(m.equals(Material.GOLD_PICKAXE)){return true;}
		if(m.equals(Material.IRON_PICKAXE)){return true;}
		if(m.equals(Material.STONE_PICKAXE)){return true;}
		if(m.equals(Material.WOOD_PICKAXE)){return true;}
		return false;
	}
	
	/**Shovel*/
	public static boolean isshovel(Material m){
		if(m.equals(Material.DIAMOND_SPADE)){return true;}
		if(m.equals(Material.GOLD_SPADE)){return true;}
		if(m.equals(Material.IRON_SPADE)){return true;}
		if(m.equals(Material.STONE_SPADE)){return true;}
		if(m.equals(Material.WOOD_SPADE)){return true;}
		return false;
	}
	
	/**Sword*/
	public static boolean issword(Material m){
		if(m.equals(Material.DIAMOND_SWORD)){return true;}
		if(m.equals(Material.GOLD_SWORD)){return true;}
		if(m.equals(Material.IRON_SWORD)){return true;}
		if(m.equals(Material.STONE_SWORD)){return true;}
		if(m.equals(Material.WOOD_SWORD)){return true;}
		return false;
	}
	
	/****************************************
	 * Basic Natural Breaking
	****************************************/
	
	static List<Block> unchecked = new LinkedList<Block>();
	/**
	 * unchecked is the queue of blocks to visit, checked holds the visited ones and confirmed the
	 * result; all three are reused by every call.
	 */
	static List<Block> checked = new LinkedList<Block>();
	static List<Block> confirmed = new LinkedList<Block>();
	
	/**Information the time of different tools used to calculate BlocksBroken*/
	
	/**Axe*/
	public static int brokenBlocksAxe(Player p){
		// Sums the USE_ITEM statistic over the five axe tiers. The skill classes compare this
		// total with their config thresholds.
		return p.getStatistic(Statistic.USE_ITEM, Material.DIAMOND_AXE) +
			   p.getStatistic(Statistic.USE_ITEM, Material.GOLD_AXE) + 
			   p.getStatistic(Statistic.USE_ITEM, Material.IRON_AXE) + 
			   p.getStatistic(Statistic.USE_ITEM, Material.STONE_AXE) +
			   p.getStatistic(Statistic.USE_ITEM, Material.WOOD_AXE);
	}
	
	/**Pickaxe*/
	public static int brokenBlocksPickaxe(Player p){
		return p.getStatistic(Statistic.USE_ITEM, Material.DIAMOND_PICKAXE) +
			   p.getStatistic(Statistic.USE_ITEM, Material.GOLD_PICKAXE) +
			   p.getStatistic(Statistic.USE_ITEM, Material.IRON_PICKAXE) +
			   p.getStatistic(Statistic.USE_ITEM, Material.STONE_PICKAXE) +
			   p.getStatistic(Statistic.USE_ITEM, Material.WOOD_PICKAXE);	
	}
	
	/**Shovel*/
	public static int brokenBlocksShovel(Player p){
		return p.getStatistic(Statistic.USE_ITEM, Material.DIAMOND_SPADE) +
				p.getStatistic(Statistic.USE_ITEM, Material.GOLD_SPADE) +
				p.getStatistic(Statistic.USE_ITEM, Material.IRON_SPADE) +
				p.getStatistic(Statistic.USE_ITEM, Material.STONE_SPADE) +
				p.getStatistic(Statistic.USE_ITEM, Material.WOOD_SPADE);
	}
	
	/****************************************
	 * Wand
	****************************************/
	
	/**Block materials not counted as placed blocks*/
	protected static final Material[] noMat = { 
		Material.AIR		,Material.BED_BLOCK		,Material.PISTON_EXTENSION		,Material.PISTON_MOVING_PIECE
		,Material.REDSTONE_WIRE	,Material.CROPS			,Material.SIGN_POST				,Material.WOODEN_DOOR
		,Material.WALL_SIGN		,Material.IRON_DOOR_BLOCK	,Material.SUGAR_CANE_BLOCK		,Material.CAKE_BLOCK
		,Material.DIODE_BLOCK_OFF	,Material.DIODE_BLOCK_ON	,Material.MELON_STEM				,Material.PUMPKIN_STEM
		,Material.NETHER_WARTS		,Material.BREWING_STAND		,Material.CAULDRON				,Material.TRIPWIRE
		,Material.FLOWER_POT		,Material.SKULL			,Material.REDSTONE_COMPARATOR_OFF	,Material.REDSTONE_COMPARATOR_ON
		,Material.DOUBLE_STEP		,Material.WOOD_DOUBLE_STEP	,Material.STATIONARY_WATER		,Material.STATIONARY_LAVA
		,Material.WATER_BUCKET		,Material.LAVA_BUCKET		,Material.WATER			,Material.LAVA
		,Material.GLOWING_REDSTONE_ORE	,Material.REDSTONE_TORCH_OFF	,Material.REDSTONE_LAMP_OFF		,Material.BURNING_FURNACE
		,Material.JACK_O_LANTERN	,Material.SOIL			,Material.GRASS					,Material.LOCKED_CHEST
	};
	
	/**Placed blocks, summed over all block materials not in noMat*/
	public static int placedBlocks(Player p){
		
		// Materials in noMat are matched by name, ignoring case. Every other block material adds
		// its USE_ITEM count to the total.
		int placedBlocks = 0;
		
		for(Material m : Material.values()){
			if(!m.isBlock()){continue;}
			
			boolean b = true;
			for(int i = 0;i < noMat.length;i++){
				if(noMat[i].name().equalsIgnoreCase(m.name())){
					b = false;
				}
			}
					
			if(b){
				placedBlocks = placedBlocks + p.getStatistic(Statistic.USE_ITEM, m);
			}	
		}
		return placedBlocks;
	}
	
	/****************************************
	 * Archer & Warrior
	*****************************************/
	
	public static int mobsKilled(Player p){
		// Subtracts the bow counter that BowSkill.bowkill raises. For example, 50 mob kills with a
		// counter of 12 gives 38.
		return p.getStatistic(Statistic.MOB_KILLS) - p.getStatistic(Statistic.USE_ITEM, Material.BOW);
	}
	
	public static int mobsKilledBow(Player p){
		return p.getStatistic(Statistic.USE_ITEM, Material.BOW);
	}
	
	/****************************************
	 * Get Connected Blocks
	****************************************/
	
	public static List<Block> getConnectedBlocks(Block block, int max, int range, boolean Xtrue, boolean Ytrue, boolean Ztrue) {
		// Clearing first also empties the list returned to the previous caller.
		unchecked.clear(); checked.clear(); confirmed.clear();
		unchecked.add(block);
		
        int c = 0;
        // c counts visited blocks, so max caps the result size: max 3 visits the start block and
        // at most two more.
        while (unchecked.size() > 0 && c < max) {
        	if(!isChecked(unchecked.get(0))){
        		// Scans the 3x3x3 cube around the queue head, diagonals included. An axis whose
        		// flag is false keeps offset 0; with Ytrue false, only the same layer is searched.
        		for(int x = -1; x < 2; x++){
        			for(int y = -1; y < 2; y++){
        				for(int z = -1; z < 2; z++){
		        			int X=0, Y=0, Z=0;
		        			if(Xtrue){X = x;}if(Ytrue){Y = y;}if(Ztrue){Z = z;}
		        			// A neighbour is queued when it has the start block's type and data
		        			// value and lies within range of the start block on each axis. The
		        			// same block can be queued twice, and the isChecked test at the loop
		        			// head skips the repeat.
		        			if(unchecked.get(0).getRelative(X,Y,Z).getType().equals(block.getType())){	
		        				if(!isChecked(unchecked.get(0).getRelative(x,y,z))){				
		        					if(unchecked.get(0).getRelative(X,Y,Z).getData() == block.getData()){
		        						if(Math.abs(block.getX()-unchecked.get(0).getRelative(X,Y,Z).getX()) <= range){
		        							if(Math.abs(block.getY()-unchecked.get(0).getRelative(X,Y,Z).getY()) <= range){
		        								if(Math.abs(block.getZ()-unchecked.get(0).getRelative(X,Y,Z).getZ()) <= range){
		        									unchecked.add(unchecked.get(0).getRelative(X,Y,Z));
		        								}
		        							}
		        						}
		        					}
		        				}
		        			}
	        				
        				}
        			}
        		}    		
        		checked.add(unchecked.get(0));
        		c++;
        	}
            // The head is dropped whether it was visited or skipped.
            unchecked.remove(0);
        }
        
        // Keeps the visited blocks that still have the start type. The start block is visited
        // first, so it leads the result.
        for(int i=0;i<checked.size();i++){
        	if(checked.get(i).getType().equals(block.getType())){
        		confirmed.add(checked.get(i));
        	}
        }
        
        return confirmed;
    }
	
	/**
	 * A linear scan by equals, so each lookup costs time proportional to the size of checked.
	 */
	public static boolean isChecked(Block block){
		for(int i =0;i<checked.size();i++){
			if(checked.get(i).equals(block)){
				return true;
			}
		}
		return false;
	}

}
