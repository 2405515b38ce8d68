/*
 * Stand-in for ButterKnife 8's @BindView, beside the real ButterKnife 7.0.1 that runs the app's
 * *$$ViewBinder classes. No served release has both generations' API; this annotation only lets the
 * sources and their *_ViewBinding classes compile.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
