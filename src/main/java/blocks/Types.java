/*
 * Declares no fields or methods, and its public constructor does nothing.
 */
package blocks;

public final class Types {

	
	   public Types() {
	   }
	
}
