/*
 * Adds no members to ad.b_2 and only gives it another name.
 */
package descriptors;

public interface DescriptorAlias extends ad.b_2{

}
