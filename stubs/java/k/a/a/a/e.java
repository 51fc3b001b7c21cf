// Stand-in for the HTTP library's response header (shrunk name k.a.a.a.e): one name and its value.
package k.a.a.a;

public class e {
    public final String name;
    public final String value;

    public e(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
