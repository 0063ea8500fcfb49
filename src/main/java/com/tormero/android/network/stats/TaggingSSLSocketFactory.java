package com.tormero.android.network.stats;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

/**
 * A Delegating {@link SSLSocketFactory} which tags all sockets with {@link TrafficStats#setThreadStatsTag(int)} for
 * {@link TrafficStats#tagSocket(Socket)}.
 * <p>
 * This is important for accurately tracking all of the network bytes downloaded and uploaded. Tagging sockets is not
 * automatically done via a high level API (unlike setting the thread tag), so every socket created by the wrapped
 * {@link javax.net.ssl.SSLSocketFactory} is tagged here.
 */
public class TaggingSSLSocketFactory extends SSLSocketFactory {

    private final SSLSocketFactory delegate;
    private final int tag;

    public TaggingSSLSocketFactory(int tag, SSLSocketFactory delegate) {
        this.tag = tag;
        this.delegate = delegate;
    }

    /**
     * Cipher suites come from the delegate unchanged, so wrapping only adds tagging and leaves TLS
     * settings alone.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * An unconnected socket is tagged before it connects, so the handshake bytes are counted too.
     */
    @Override
    public Socket createSocket() throws IOException {
        return tagSocket(delegate.createSocket());
    }

    /**
     * Layers TLS over an existing socket s; only the returned socket is tagged here, not s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return tagSocket(delegate.createSocket(s, host, port, autoClose));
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
     * the thread's earlier tag before returning. If tagging throws SocketException, the delegate's
     * socket is not handed to the caller.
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
