package di;

/**
 * The application component's injector for com.veldelix.focs.Application, which has no injected
 * fields.
 */
public interface ApplicationInjector {
}
