// Stand-in for the maker's container SDK (not served by any registry): the factory the host loads
// by name for a route group (a public class with a public no-argument constructor).
package cn.aldevia.container;

public interface BANativeContainerConstructor {
    BANativeContainer constructContainer();
}
