// Stand-in for Dagger's generated-factory marker (shrunk dagger.internal.Factory): the factories implement no method of it.
package g.a;

public interface a_2 {
}
