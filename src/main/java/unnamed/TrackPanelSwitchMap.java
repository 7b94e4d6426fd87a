package unnamed;

/** The switch table of PlayerScreen's open panel: 1 audio, 2 subtitles, 3 quality. */
final class TrackPanelSwitchMap {
    static final int[] $SwitchMap$unnamed$TrackPanel = {1, 2, 3};

    private TrackPanelSwitchMap() {
    }
}
