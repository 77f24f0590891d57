// Stand-in for Dagger's generated-factory marker under another name: the factories implement no method of it.
package inject.core;

public interface InstanceSource {
}
