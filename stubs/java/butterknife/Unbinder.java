/*
 * Stand-in for ButterKnife 8's Unbinder, which the *_ViewBinding classes implement (see BindView).
 */
package butterknife;

public interface Unbinder {
    void unbind();
}
