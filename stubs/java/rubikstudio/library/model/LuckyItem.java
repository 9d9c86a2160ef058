// Stand-in for the LuckyWheel view library (rubikstudio.library): one slice of the
// wheel, with its label and colour.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int color;
}
