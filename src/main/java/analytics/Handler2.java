package analytics;

public interface Handler2 {
    void handle(Object obj);
}
