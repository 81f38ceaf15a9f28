#!/usr/bin/env python3
"""Stand-in for the app's HTTP APIs: writes the small media files the stand-in server plays out.

Run from this directory: python3 make_media.py
It writes
  tone.wav      20 s, 440 Hz sine, 8 kHz mono 16-bit PCM (on-demand and live audio)
  video0.ts     4 s, 64x48, 5 fps H.264 (I_PCM macroblocks, plain grey frames fading) in MPEG-TS
  video.m3u8    HLS media playlist playing video0.ts five times, 20 s (on-demand and live video)
  subs-fi.vtt   WebVTT subtitles for the video
Nothing is drawn or fetched; the frames are flat grey shades.
"""
import math
import struct

# ---------------------------------------------------------------- audio

def write_wav(path, seconds=20, rate=8000, freq=440.0):
    n = seconds * rate
    frames = b"".join(struct.pack("<h", int(12000 * math.sin(2 * math.pi * freq * i / rate))) for i in range(n))
    header = b"RIFF" + struct.pack("<I", 36 + len(frames)) + b"WAVE"
    header += b"fmt " + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate * 2, 2, 16)
    header += b"data" + struct.pack("<I", len(frames))
    with open(path, "wb") as f:
        f.write(header + frames)

# ---------------------------------------------------------------- H.264 (baseline, I_PCM only)

class Bits:
    def __init__(self):
        self.bits = []

    def u(self, n, v):
        for i in range(n - 1, -1, -1):
            self.bits.append((v >> i) & 1)

    def ue(self, v):
        v += 1
        n = v.bit_length()
        self.u(n - 1, 0)
        self.u(n, v)

    def se(self, v):
        self.ue(2 * v - 1 if v > 0 else -2 * v)

    def align_zero(self):
        while len(self.bits) % 8:
            self.bits.append(0)

    def trailing(self):
        self.bits.append(1)
        self.align_zero()

    def data(self):
        out = bytearray()
        for i in range(0, len(self.bits), 8):
            b = 0
            for bit in self.bits[i:i + 8]:
                b = (b << 1) | bit
            out.append(b)
        return bytes(out)


def nal(ref_idc, nal_type, rbsp):
    out = bytearray([(ref_idc << 5) | nal_type])
    zeros = 0
    for b in rbsp:
        if zeros >= 2 and b <= 3:
            out.append(3)
            zeros = 0
        out.append(b)
        zeros = zeros + 1 if b == 0 else 0
    return b"\x00\x00\x00\x01" + bytes(out)


W, H, FPS, SECONDS = 64, 48, 5, 4


def sps():
    b = Bits()
    b.u(8, 66)   # profile_idc baseline
    b.u(8, 0xC0)  # constraint_set0/1
    b.u(8, 30)   # level 3.0
    b.ue(0)      # seq_parameter_set_id
    b.ue(0)      # log2_max_frame_num_minus4
    b.ue(2)      # pic_order_cnt_type
    b.ue(1)      # max_num_ref_frames
    b.u(1, 0)    # gaps_in_frame_num_value_allowed_flag
    b.ue(W // 16 - 1)
    b.ue(H // 16 - 1)
    b.u(1, 1)    # frame_mbs_only_flag
    b.u(1, 1)    # direct_8x8_inference_flag
    b.u(1, 0)    # frame_cropping_flag
    b.u(1, 0)    # vui_parameters_present_flag
    b.trailing()
    return nal(3, 7, b.data())


def pps():
    b = Bits()
    b.ue(0); b.ue(0)          # pps id, sps id
    b.u(1, 0); b.u(1, 0)      # CAVLC, no field poc
    b.ue(0)                   # one slice group
    b.ue(0); b.ue(0)          # ref idx defaults
    b.u(1, 0); b.u(2, 0)      # no weighted prediction
    b.se(0); b.se(0); b.se(0)  # qp, qs, chroma offset
    b.u(1, 0); b.u(1, 0); b.u(1, 0)
    b.trailing()
    return nal(3, 8, b.data())


def idr(index, luma):
    b = Bits()
    b.ue(0)            # first_mb_in_slice
    b.ue(7)            # slice_type I (all slices)
    b.ue(0)            # pps id
    b.u(4, 0)          # frame_num
    b.ue(index % 2)    # idr_pic_id differs between neighbouring IDR pictures
    b.u(1, 0); b.u(1, 0)  # dec_ref_pic_marking
    b.se(0)            # slice_qp_delta
    for _ in range((W // 16) * (H // 16)):
        b.ue(25)       # mb_type I_PCM
        b.align_zero()
        for _ in range(256):
            b.u(8, luma)
        for _ in range(128):
            b.u(8, 128)
    b.trailing()
    return nal(3, 5, b.data())

# ---------------------------------------------------------------- MPEG-TS

def crc32_mpeg(data):
    crc = 0xFFFFFFFF
    for byte in data:
        crc ^= byte << 24
        for _ in range(8):
            crc = ((crc << 1) ^ 0x04C11DB7) if crc & 0x80000000 else (crc << 1)
            crc &= 0xFFFFFFFF
    return crc


PMT_PID, VIDEO_PID = 0x1000, 0x100
counters = {}


def ts_packets(pid, payload, pcr=None):
    out = []
    first = True
    while first or payload:
        cc = counters.get(pid, 0)
        counters[pid] = (cc + 1) % 16
        af = None  # adaptation field without its length byte
        if first and pcr is not None:
            af = bytes([0x10]) + struct.pack(">IH", (pcr >> 1) & 0xFFFFFFFF, ((pcr & 1) << 15) | 0x7E00)
        room = 184 - (1 + len(af) if af is not None else 0)
        if len(payload) < room:
            total = 184 - len(payload)  # adaptation bytes needed, length byte included
            if af is None:
                af = b"" if total == 1 else bytes([0x00]) + b"\xff" * (total - 2)
            else:
                af += b"\xff" * (total - 1 - len(af))
            room = len(payload)
        chunk, payload = payload[:room], payload[room:]
        if af is None:
            afc, body = 0x10, chunk
        else:
            afc, body = (0x30 if chunk else 0x20), bytes([len(af)]) + af + chunk
        packet = struct.pack(">BHB", 0x47, (0x4000 if first else 0) | pid, afc | cc) + body
        assert len(packet) == 188, len(packet)
        out.append(packet)
        first = False
    return b"".join(out)


def psi(pid, table_id, body):
    section = bytes([table_id]) + struct.pack(">H", 0xB000 | (len(body) + 4)) + body
    section += struct.pack(">I", crc32_mpeg(section))
    return ts_packets(pid, b"\x00" + section)


def pat():
    return psi(0, 0x00, struct.pack(">HBBBHH", 1, 0xC1, 0, 0, 1, 0xE000 | PMT_PID))


def pmt():
    body = struct.pack(">HBBBHH", 1, 0xC1, 0, 0, 0xE000 | VIDEO_PID, 0xF000)
    body += struct.pack(">BHH", 0x1B, 0xE000 | VIDEO_PID, 0xF000)
    return psi(PMT_PID, 0x02, body)


def pes(pts, es):
    p = struct.pack(">BBBB", 0x21 | ((pts >> 29) & 0x0E), (pts >> 22) & 0xFF, 0x01 | ((pts >> 14) & 0xFE), (pts >> 7) & 0xFF)
    p += bytes([0x01 | ((pts << 1) & 0xFE)])
    return b"\x00\x00\x01\xE0" + struct.pack(">H", 0) + bytes([0x80, 0x80, 5]) + p + es


def write_ts(path):
    out = bytearray()
    frames = FPS * SECONDS
    for i in range(frames):
        if i % FPS == 0:
            out += pat() + pmt()
        pts = 90000 + i * (90000 // FPS)
        luma = 40 + int(150 * i / max(1, frames - 1))
        es = b"\x00\x00\x00\x01\x09\xF0" + sps() + pps() + idr(i, luma)
        out += ts_packets(VIDEO_PID, pes(pts, es), pcr=pts - 9000)
    with open(path, "wb") as f:
        f.write(out)


# The playlist plays the segment this many times (a 20 s video), so a test can use the player while it plays.
REPEATS = 5


def write_playlist(path):
    with open(path, "w") as f:
        f.write("#EXTM3U\n# Stand-in for the app's HTTP APIs: the test video (made by make_media.py)\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:%d\n#EXT-X-MEDIA-SEQUENCE:0\n"
                "#EXT-X-PLAYLIST-TYPE:VOD\n" % SECONDS + "#EXT-X-DISCONTINUITY\n".join(["#EXTINF:%d.0,\nvideo0.ts\n" % SECONDS] * REPEATS)
                + "#EXT-X-ENDLIST\n")


def write_vtt(path):
    with open(path, "w") as f:
        f.write("WEBVTT\n\nNOTE Stand-in for the app's HTTP APIs: test subtitles (made by make_media.py)\n\n00:00:00.000 --> 00:00:02.000\nTekstitys alkaa.\n\n"
                "00:00:02.000 --> 00:00:04.000\nTekstitys loppuu.\n")


if __name__ == "__main__":
    write_wav("tone.wav")
    write_ts("video0.ts")
    write_playlist("video.m3u8")
    write_vtt("subs-fi.vtt")
