/*
 * Holds the GLSL source of a fragment shader that draws an animated flame. It builds fractal noise
 * from four octaves of two-dimensional simplex-style gradient noise, rotating and scaling the
 * coordinates by the matrix m between octaves and remapping the sum to around 0 to 1. main samples
 * this noise offset by a term that grows with time, so the pattern rises, and shapes it into a
 * tongue centred horizontally.
 */
package controller;

public class Horz {
	
	/**
	 * c falls off with distance from the centre line, and c1 is clamped to 0 to 1 and turned into
	 * a ramp strongest in red. When BLUE_FLAME or GREEN_FLAME is defined before compiling, the
	 * channels are swapped. The result is mixed up from black by a, which fades towards the top,
	 * with alpha fixed at 1.
	 */
	public static final String FRAG = "#ifdef GL_ES\n" + 
			"precision mediump float;\n" + 
			"#endif\n" + 
			"uniform float time;\n" + 
			"uniform vec2 mouse;\n" + 
			"uniform vec2 resolution;\n" + 
			"vec2 hash( vec2 p )\n" + 
			"{\n" + 
			"p = vec2( dot(p,vec2(127.1,311.7)),\n" + 
			"dot(p,vec2(269.5,183.3)) );\n" + 
			"return -1.0 + 2.0*fract(sin(p)*43758.5453123);\n" + 
			"}\n" + 
			"float noise( in vec2 p )\n" + 
			"{\n" + 
			"const float K1 = 0.366025404;\n" + 
			"const float K2 = 0.211324865;\n" + 
			"vec2 i = floor( p + (p.x+p.y)*K1 );\n" + 
			"vec2 a = p - i + (i.x+i.y)*K2;\n" + 
			"vec2 o = (a.x>a.y) ? vec2(1.0,0.0) : vec2(0.0,1.0);\n" + 
			"vec2 b = a - o + K2;\n" + 
			"vec2 c = a - 1.0 + 2.0*K2;\n" + 
			"vec3 h = max( 0.5-vec3(dot(a,a), dot(b,b), dot(c,c) ), 0.0 );\n" + 
			"vec3 n = h*h*h*h*vec3( dot(a,hash(i+0.0)), dot(b,hash(i+o)), dot(c,hash(i+1.0)));\n" + 
			"return dot( n, vec3(70.0) );\n" + 
			"}\n" + 
			"float fbm(vec2 uv)\n" + 
			"{\n" + 
			"float f;\n" + 
			"mat2 m = mat2( 1.6,  1.2, -1.2,  1.6 );\n" + 
			"f  = 0.5000*noise( uv ); uv = m*uv;\n" + 
			"f += 0.2500*noise( uv ); uv = m*uv;\n" + 
			"f += 0.1250*noise( uv ); uv = m*uv;\n" + 
			"f += 0.0625*noise( uv ); uv = m*uv;\n" + 
			"f = 0.5 + 0.5*f;\n" + 
			"return f;\n" + 
			"}\n" + 
			"void main( void ) {\n" + 
			"vec2 uv = gl_FragCoord.xy / resolution.xy;\n" + 
			"vec2 q = uv;\n" + 
			"float strength = 5.5;\n" + 
			"float T3 = min(1.,1.25*strength)*pow(time,1.215);\n" + 
			"q.x = mod(q.x,1.)-0.5;\n" + 
			"q.y -= 0.17;\n" + 
			"float n = fbm(strength*q - vec2(1,T3));\n" + 
			"float c = 1. - 16. * pow( max( 0., length(q*vec2(5.8+q.y*1.5,.99) ) - n * max( 0., q.y+.25 ) ),1.2 );\n" + 
			"float c1 = n * c * (1.5-pow(2.*uv.y,4.));\n" + 
			"c1=clamp(c1,0.,1.);\n" + 
			"vec3 col = vec3(1.5*c1, 1.5*c1*c1*c1, c1*c1*c1*c1*c1*c1);\n" + 
			"#ifdef BLUE_FLAME\n" + 
			"col = col.zyx;\n" + 
			"#endif\n" + 
			"#ifdef GREEN_FLAME\n" + 
			"col = 0.85*col.yxz;\n" + 
			"#endif\n" + 
			"float a = c * (1.-pow(uv.y,3.));\n" + 
			"gl_FragColor = vec4( mix(vec3(0.),col,a), 1.0);\n" + 
			"}\n";

}
