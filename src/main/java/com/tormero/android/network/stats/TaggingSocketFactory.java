package com.tormero.android.network.stats;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.SocketFactory;

/**
 * A Delegating {@link SocketFactory} which tags all sockets with {@link TrafficStats#setThreadStatsTag(int)} for
 * {@link TrafficStats#tagSocket(Socket)}.
 * <p>
 * This is important for accurately tracking all of the network bytes downloaded and uploaded. Tagging sockets is not
 * automatically done via a high level API (unlike setting the thread tag), so every socket created by the wrapped
 * {@link SocketFactory} is tagged here.
 * <p>
 * This results in all sockets made by whatever client uses this TaggingSocketFactory to be tagged.
 */
public class TaggingSocketFactory extends SocketFactory {

    private final SocketFactory delegate;
    private final int tag;

    /**
     * Every create call forwards to delegate, so it must be non-null; tag is applied to all
     * sockets it returns.
     */
    public TaggingSocketFactory(int tag, SocketFactory delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Tagged before connecting, so all traffic on the socket counts under the tag.
     */
    @Override
    public Socket createSocket() throws IOException {
        return tagSocket(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return tagSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return tagSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return tagSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return tagSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Sets this factory's tag on the thread so tagSocket records it on the socket, then restores
     * the thread's earlier tag before returning.
     */
    private Socket tagSocket(Socket socket) throws SocketException {
        int previousTag = TrafficStats.getThreadStatsTag();
        try {
            TrafficStats.setThreadStatsTag(tag);
            TrafficStats.tagSocket(socket);
        } finally {
            TrafficStats.setThreadStatsTag(previousTag);
        }
        return socket;
    }
}
