/*
 * Settings object handed to each executor factory call; it declares no fields.
 */
package app.executor;

public class ExecutorSettings {
}
