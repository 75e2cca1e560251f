import com.ixrera.main.R;

/** Reads a few resource ids and one styleable attribute through R, as app code would. */
public class Example {
    public static void main(String[] args) {
        print("R.layout.activity_main", R.layout.activity_main);
        print("R.string.app_name", R.string.app_name);
        print("R.color.transparent", R.color.transparent);
        print("R.styleable.GFFloatingActionButton[R.styleable.GFFloatingActionButton_fabIcon]",
                R.styleable.GFFloatingActionButton[R.styleable.GFFloatingActionButton_fabIcon]);
        print("R.attr.fabIcon", R.attr.fabIcon);
    }

    private static void print(String name, int id) {
        System.out.printf("%s = 0x%08x%n", name, id);
    }
}
