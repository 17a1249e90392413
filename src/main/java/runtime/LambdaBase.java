package runtime;

/** Base class of the lambdas that are also functions. */
public abstract class LambdaBase {
}
