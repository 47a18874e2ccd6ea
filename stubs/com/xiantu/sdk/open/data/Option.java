// Stand-in for the channel SDK's start options, built with newBuilder(); it keeps what register checks.
package com.xiantu.sdk.open.data;

public class Option {

    private String gameId;
    private String accessKey;

    public static Builder newBuilder() { return new Builder(); }
    public String getGameId() { return gameId; }
    public String getAccessKey() { return accessKey; }

    public static class Builder {

        private final Option option = new Option();

        public Builder setPromoteId(String promoteId) { return this; }
        public Builder setPromoteAccount(String promoteAccount) { return this; }
        public Builder setGameId(String gameId) { option.gameId = gameId; return this; }
        public Builder setGameName(String gameName) { return this; }
        public Builder setAccessKey(String accessKey) { option.accessKey = accessKey; return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Option build() { return option; }
    }
}
