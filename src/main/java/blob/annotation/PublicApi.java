package blob.annotation;

import java.lang.annotation.Documented;

// Marks a type other parts of the program may call
@Documented
public @interface PublicApi {
}
