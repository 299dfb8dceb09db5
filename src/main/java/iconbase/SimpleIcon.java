/*
 * Adds nothing to BaseIcon, so it is likewise a public key parameter.
 */
package iconbase;

public class SimpleIcon extends BaseIcon {

}
