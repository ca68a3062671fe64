package Models

/* synthetic */ class VideoStateExternalSyntheticBackport0
