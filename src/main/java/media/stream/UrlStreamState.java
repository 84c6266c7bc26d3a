/*
 * Abstract StreamState that stores the URL passed to its constructor, unchecked, and returns it
 * from getStreamUrl.
 */
package media.stream;

public abstract class UrlStreamState extends StreamState {
    public final String streamUrl;

    public UrlStreamState(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    @Override // media.stream.StreamState
    public String getStreamUrl() {
        return this.streamUrl;
    }
}
