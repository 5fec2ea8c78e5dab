// Stand-in for Volley's Response listener types, as the app's code names them.
package d.b.a;

public class o_2 {

    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void b(t error);
    }
}
